/*
 * Builds the JEI recipe category that lays out every dyed water display recipe in one fixed-size
 * strip. JEI reads the category's type, title, background and icon through the getters, then calls
 * setRecipe once per recipe. setRecipe picks a hard-coded slot layout from the recipe's variant,
 * mixing the recipe's own input and output lists with fixed extra items. Input slots start at x=1
 * and step 19 pixels to the right, and the output slot sits further right. A slot given several
 * stacks cycles through them, so one recipe can stand for many colors.
 */
package com.jalsaren.dyedwaters.compat.jei;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * JEI recipe category for dyed water crafting recipes.
 */
public class DyedWaterRecipeCategory implements IRecipeCategory<DyedWaterDisplayRecipe> {

    /**
     * Only recipes registered under this type with the same namespace and path reach this
     * category, and only DyedWaterDisplayRecipe objects are accepted.
     */
    public static final RecipeType<DyedWaterDisplayRecipe> TYPE = RecipeType.create(
            "dyed_waters",
            "dyed_water_crafting",
            DyedWaterDisplayRecipe.class
    );

    private final Component title;
    private final IDrawable background;
    private final IDrawable icon;

    public DyedWaterRecipeCategory(IGuiHelper guiHelper) {
        this.title = Component.m_237113_("Dyed Water Crafting");
        // The background is a blank 140 by 20 area, so every layout below places its slots in a
        // single row at y=1.
        this.background = guiHelper.createBlankDrawable(140, 20);
        // The icon uses the same item that BASE_DYE and INFUSED_SKIP put in their first input
        // slot.
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(Items.f_42447_));
    }

    @Override
    public RecipeType<DyedWaterDisplayRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DyedWaterDisplayRecipe recipe, IFocusGroup focuses) {
        System.out.println("=== setRecipe Debug ===");
        System.out.println("Recipe variant: " + recipe.getVariant());

        System.out.println("Focuses: " + focuses);
        System.out.println("Focuses class: " + focuses.getClass().getName());

        // This list is read once and shared by most cases, so each variant depends on how its
        // recipe filled the inputs.
        List<ItemStack> inputs = recipe.getItemInputs();

        // Any variant without a case below gets no slots at all.
        switch (recipe.getVariant()) {
            case BASE_DYE:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStack(new ItemStack(Items.f_42447_));
                // The same input list fills two slots, so both show the same cycling item.
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 1).addItemStacks(recipe.getOutputs());
                break;

            case INFUSED_SKIP:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStack(new ItemStack(Items.f_42447_));
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStacks(inputs);
                // A fourth input at x=58 pushes the output from 95 to 115, keeping the gap before
                // the arrow area.
                builder.addSlot(RecipeIngredientRole.INPUT, 58, 1).addItemStack(new ItemStack(Items.f_42461_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 115, 1).addItemStacks(recipe.getOutputs());
                break;

            case INFUSED_UPGRADE:
                // This case needs inputs ordered with all buckets first and then all dyes, in
                // matching color order. Integer division splits the list. For example, 16 entries
                // give halfSize 8, so slot one shows items 0 to 7 and slot two shows 8 to 15. With
                // 5 entries, the split is 2 and 3. An empty list leaves both slots empty.
                int halfSize = inputs.size() / 2;
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs.subList(0, halfSize));
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStacks(inputs.subList(halfSize, inputs.size()));
                // The fixed extra item goes into the third slot at x=39, after the two halves of
                // the input list.
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_42461_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 1).addItemStacks(recipe.getOutputs());
                break;

            case RADIANT:
                // The recipe's list cycles in the first slot, and two copies of the same fixed
                // item fill the next two slots.
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(recipe.getItemInputs());
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 1).addItemStacks(recipe.getOutputs());
                break;

            case INFUSED_RADIANT_FROM_RADIANT:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_151056_));
                // Unlike RADIANT, the third input is a different fixed item, so the layout shows
                // one of each.
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_42783_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 1).addItemStacks(recipe.getOutputs());
                break;

            case INFUSED_RADIANT_SKIP:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_151056_));
                // The skip variant needs both fixed items from RADIANT plus the item from the
                // from-radiant step, so the output moves to x=115.
                builder.addSlot(RecipeIngredientRole.INPUT, 58, 1).addItemStack(new ItemStack(Items.f_42783_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 115, 1).addItemStacks(recipe.getOutputs());
                break;

            case INFUSED_RADIANT_FROM_INFUSED:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 85, 1).addItemStacks(recipe.getOutputs());
                break;

            case REMOVE_DYE:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs);
                // The removal variants share one pattern: the recipe's buckets cycle in the first
                // slot, followed by two copies of one fixed item.
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_42414_));
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_42414_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 1).addItemStacks(recipe.getOutputs());
                break;

            case REMOVE_GLOW:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_42532_));
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_42532_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 1).addItemStacks(recipe.getOutputs());
                break;

            case REMOVE_BOTH:
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addItemStacks(inputs);
                builder.addSlot(RecipeIngredientRole.INPUT, 20, 1).addItemStack(new ItemStack(Items.f_42532_));
                builder.addSlot(RecipeIngredientRole.INPUT, 39, 1).addItemStack(new ItemStack(Items.f_42532_));
                // REMOVE_BOTH joins the glow and dye removal items in four fixed slots, so its
                // output sits furthest right at x=133.
                builder.addSlot(RecipeIngredientRole.INPUT, 58, 1).addItemStack(new ItemStack(Items.f_42414_));
                builder.addSlot(RecipeIngredientRole.INPUT, 77, 1).addItemStack(new ItemStack(Items.f_42414_));
                builder.addSlot(RecipeIngredientRole.OUTPUT, 133, 1).addItemStacks(recipe.getOutputs());
                break;
        }
    }
}
