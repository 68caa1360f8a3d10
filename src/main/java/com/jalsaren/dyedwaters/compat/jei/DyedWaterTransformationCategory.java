/*
 * Draws each DyedWaterDisplayRecipe in JEI with a layout chosen by its variant. The source fluid
 * goes at (1, 1), fixed item inputs at (19, 1) and (37, 1) and sometimes on a second row at y 19,
 * and the result at (95, 19). Recipes arrive under TYPE from DyedWaterJEIPlugin.registerRecipes,
 * which fills the fluid lists from STILL_FLUIDS offsets. Most item inputs are fixed here; only
 * INFUSED_SKIP and INFUSED_UPGRADE read the recipe's item list. Fluid slots go through
 * addFluidSlot, so input and output gauges share one size and capacity.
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
import net.minecraftforge.fluids.FluidStack;

public class DyedWaterTransformationCategory implements IRecipeCategory<DyedWaterDisplayRecipe> {
    /**
     * The key is "dyed_waters:dyed_water_transformation"; recipes and catalysts the plugin files
     * under it appear in this category.
     */
    public static final RecipeType<DyedWaterDisplayRecipe> TYPE = 
        RecipeType.create("dyed_waters", "dyed_water_transformation", DyedWaterDisplayRecipe.class);
    
    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;
    
    // Standard size for fluid slots
    private static final int FLUID_SLOT_WIDTH = 16;
    /**
     * With the width, this gives a 16 by 16 gauge the size of an item slot, so fluids line up with
     * items placed 18 pixels apart.
     */
    private static final int FLUID_SLOT_HEIGHT = 16;
    
    /**
     * Called once by the plugin's registerCategories; the 116 by 54 blank background is wide
     * enough for the output column at x 95.
     */
    public DyedWaterTransformationCategory(IGuiHelper guiHelper) {
        // Create a blank drawable for the background
        this.background = guiHelper.createBlankDrawable(116, 54);
        // The icon item is also one of the four transformation catalysts.
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(Items.f_151056_));
        this.title = Component.m_237113_("Dyed Water Transformation");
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
    
    /**
     * Shared by input and output slots: every fluid gets capacity 1000, matching the 1000 amount
     * of the plugin's fluid stacks, with the capacity display turned off.
     */
    private void addFluidSlot(IRecipeLayoutBuilder builder, RecipeIngredientRole role, 
                              int x, int y, List<FluidStack> fluids) {
        builder.addSlot(role, x, y)
               .addIngredients(ForgeTypes.FLUID_STACK, fluids)
               .setFluidRenderer(1000, false, FLUID_SLOT_WIDTH, FLUID_SLOT_HEIGHT);
    }
    
    /**
     * The three lists are read once up front; each case uses only those its layout needs, and the
     * plugin's data decides which lists are filled.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DyedWaterDisplayRecipe recipe, IFocusGroup focuses) {
        List<ItemStack> items = recipe.getItemInputs();
        List<FluidStack> fluidIn = recipe.getFluidInputs();
        List<FluidStack> fluidOut = recipe.getFluidOutputs();
        
        switch (recipe.getVariant()) {
            // Has no fluid input: a fixed f_42447_ stack takes the first slot, the dye fills two
            // slots, and f_42461_ sits on the second row. items.get(0) throws if the item list is
            // empty, so this variant needs at least one item input.
            case INFUSED_SKIP -> {
                // Input slots
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 1)
                       .addItemStack(new ItemStack(Items.f_42447_));
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(items.get(0));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(items.get(0));
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 19)
                       .addItemStack(new ItemStack(Items.f_42461_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // addItemStacks puts the whole item list in one slot, so JEI cycles through the items
            // when there are several; the plugin passes a single dye.
            case INFUSED_UPGRADE -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                // Dye
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStacks(items);
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_42461_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // Uses no recipe items, only two fixed f_151056_ stacks; the plugin feeds offset 0 in
            // and gets offset 2 out.
            case RADIANT -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // Differs from RADIANT only by f_42783_ in the third slot.
            case INFUSED_RADIANT_FROM_RADIANT -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_42783_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // Combines RADIANT's two f_151056_ with the f_42783_ of INFUSED_RADIANT_FROM_RADIANT
            // on a second row, matching the plugin's jump from offset 0 straight to offset 3.
            case INFUSED_RADIANT_SKIP -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 19)
                       .addItemStack(new ItemStack(Items.f_42783_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // Uses the same slots as RADIANT; only the fluids differ, with offset 1 in and offset
            // 3 out as the plugin supplies them.
            case INFUSED_RADIANT_FROM_INFUSED -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_151056_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // Ignores fluidOut, which the plugin leaves empty, and shows a fixed f_42447_ item as
            // the result.
            case REMOVE_DYE -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_42414_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_42414_));
                // Output
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 19)
                       .addItemStack(new ItemStack(Items.f_42447_));
            }
            
            // Unlike REMOVE_DYE and REMOVE_BOTH, this case shows a fluid result: the plugin gives
            // offset 0 for offset 2 and offset 1 for offset 3.
            case REMOVE_GLOW -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_42532_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_42532_));
                // Output
                addFluidSlot(builder, RecipeIngredientRole.OUTPUT, 95, 19, fluidOut);
            }
            
            // Inputs are REMOVE_GLOW's two f_42532_ plus REMOVE_DYE's two f_42414_ on the second
            // row, with the same fixed item result as REMOVE_DYE.
            case REMOVE_BOTH -> {
                // Input fluid
                addFluidSlot(builder, RecipeIngredientRole.INPUT, 1, 1, fluidIn);
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 1)
                       .addItemStack(new ItemStack(Items.f_42532_));
                builder.addSlot(RecipeIngredientRole.INPUT, 37, 1)
                       .addItemStack(new ItemStack(Items.f_42532_));
                builder.addSlot(RecipeIngredientRole.INPUT, 1, 19)
                       .addItemStack(new ItemStack(Items.f_42414_));
                builder.addSlot(RecipeIngredientRole.INPUT, 19, 19)
                       .addItemStack(new ItemStack(Items.f_42414_));
                // Output
                builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 19)
                       .addItemStack(new ItemStack(Items.f_42447_));
            }
            
            // Any other RecipeVariant value lands here, and the recipe shows no slots.
            default -> {
            }
        }
    }
}
