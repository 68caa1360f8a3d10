/*
 * Tells JEI how to draw a DyedWaterCraftingRecipe: a fixed f_42447_ item stack, two copies of the
 * recipe's dye, and the resulting fluid. DyedWaterJEIPlugin creates one instance in
 * registerCategories. It files recipes and catalysts under TYPE, which is how JEI routes them to
 * this category. The background, icon and title are built once in the constructor, and the getters
 * return them unchanged.
 */
package com.jalsaren.dyedwaters.compat.jei;

import java.util.List;

import mezz.jei.api.forge.ForgeTypes;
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

public class DyedWaterCraftingCategory implements IRecipeCategory<DyedWaterCraftingRecipe> {
    /**
     * The key is "dyed_waters:dyed_water_crafting", bound to the DyedWaterCraftingRecipe class;
     * the plugin's addRecipes and addRecipeCatalyst calls must use this same constant to reach
     * this category.
     */
    public static final RecipeType<DyedWaterCraftingRecipe> TYPE = 
        RecipeType.create("dyed_waters", "dyed_water_crafting", DyedWaterCraftingRecipe.class);
    
    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;
    
    public DyedWaterCraftingCategory(IGuiHelper guiHelper) {
        // Create a blank drawable for the background
        this.background = guiHelper.createBlankDrawable(116, 54);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(Items.f_42447_));
        this.title = Component.m_237113_("Dyed Water Crafting");
    }
    
    @Override
    public RecipeType<DyedWaterCraftingRecipe> getRecipeType() {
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
    
    /**
     * Input slots sit in one row at x 1, 19 and 37, 18 pixels apart, and the output sits at (95,
     * 19) inside the 116 by 54 background. The output fluid uses a renderer capacity of 1000,
     * equal to the amount DyedWaterJEIPlugin.createFluidStack gives, so the gauge draws full.
     * List.of rejects null, so getOutput must not return null here.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DyedWaterCraftingRecipe recipe, IFocusGroup focuses) {
        // Base water slot
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 1)
               .addItemStack(new ItemStack(Items.f_42447_));
        
        // Dye slot
        builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
               .addItemStack(recipe.getDye());
        
        // Second dye slot (same as first for dyed water)
        builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
               .addItemStack(recipe.getDye());
        
        // Output fluid slot
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 19)
               .addIngredients(ForgeTypes.FLUID_STACK, List.of(recipe.getOutput()))
               .setFluidRenderer(1000, false, 16, 16);
    }
    
}
