/*
 * Carries one transformation for DyedWaterTransformationCategory: the variant picks the slot
 * layout there, while the lists supply the stacks and fluids shown. The four-argument constructor
 * sets item inputs and fluid inputs and outputs. The three-argument one sets item inputs and item
 * outputs and leaves both fluid lists empty. Lists are stored as passed, without copying.
 */
package com.jalsaren.dyedwaters.compat.jei;

import com.jalsaren.dyedwaters.recipe.DyedWaterRecipes;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class DyedWaterDisplayRecipe {
    private final DyedWaterRecipes.RecipeVariant variant;
    private final List<ItemStack> itemInputs;
    private final List<FluidStack> fluidInputs;
    private final List<FluidStack> fluidOutputs;
    /**
     * Stays empty unless the three-argument constructor replaces it, so every four-argument recipe
     * reports no item outputs.
     */
    private List<ItemStack> itemOutputs = List.of();
    
    public DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant variant, List<ItemStack> itemInputs, 
                                  List<FluidStack> fluidInputs, List<FluidStack> fluidOutputs) {
        this.variant = variant;
        this.itemInputs = itemInputs;
        this.fluidInputs = fluidInputs;
        this.fluidOutputs = fluidOutputs;
    }
    
    /**
     * The this(...) call must come first, so itemOutputs can only be set after delegating.
     */
    public DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant variant, List<ItemStack> inputs, List<ItemStack> outputs) {
        this(variant, inputs, List.of(), List.of());
        this.itemOutputs = outputs;
    }
    
    public DyedWaterRecipes.RecipeVariant getVariant() {
        return variant;
    }
    
    public List<ItemStack> getItemInputs() {
        return itemInputs;
    }
    
    public List<ItemStack> getOutputs() {
        return itemOutputs;
    }
    
    public List<FluidStack> getFluidInputs() {
        return fluidInputs;
    }
    
    public List<FluidStack> getFluidOutputs() {
        return fluidOutputs;
    }
}
