/*
 * Registers the dyed-water categories, recipes and catalysts with JEI, which finds the class
 * through @JeiPlugin and calls registerCategories before registerRecipes. registerRecipes walks
 * DyedColorRegistry.getUniqueColors twice and keeps the first "dyed" entry for each rgb. It turns
 * each kept entry into at most one crafting recipe and ten or twelve transformation recipes. Each
 * colour owns four consecutive entries of TintedLiquidsRegistry.STILL_FLUIDS starting at
 * entry.typeId, at offsets 0 to 3, which the step comments call dyed, infused, radiant and infused
 * radiant. Dye items are found by matching registry id paths against colour names from
 * DyedColorRegistry.
 */
package com.jalsaren.dyedwaters.compat.jei;

import com.jalsaren.core.registry.tintedliquids.TintedLiquidsItems;
import com.jalsaren.core.registry.tintedliquids.TintedLiquidsRegistry;
import com.jalsaren.dyedwaters.recipe.DyedWaterRecipes;
import com.jalsaren.dyedwaters.registry.DyedColorRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

@JeiPlugin
public class DyedWaterJEIPlugin implements IModPlugin {
    
    @Override
    public ResourceLocation getPluginUid() {
        // The unique id "dyed_waters:jei_plugin" is how JEI tells this plugin apart from others.
        return new ResourceLocation("dyed_waters", "jei_plugin");
    }
    
    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Both categories get the same GUI helper; their TYPE keys have to be registered here for
        // the later addRecipes and addRecipeCatalyst calls to find them.
        registration.addRecipeCategories(
            new DyedWaterCraftingCategory(registration.getJeiHelpers().getGuiHelper()),
            new DyedWaterTransformationCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }
    
    /**
     * Makes JEI treat each distinct NBT on the tinted water bucket item as its own ingredient, so
     * differently tinted buckets show as separate entries rather than one.
     */
    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Register NBT-based subtypes for tinted water buckets
        registration.useNbtForSubtypes(TintedLiquidsItems.TINTED_WATER_BUCKET.get());
    }
    
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Register crafting recipes (base + dye -> dyed water)
        List<DyedWaterCraftingRecipe> craftingRecipes = new ArrayList<>();
        // Set.add returns false for an rgb already seen, which skips repeats. Because the category
        // test runs first, non-"dyed" entries never claim an rgb. For example, with two "dyed"
        // entries of rgb 255, only the first yields a recipe.
        Set<Integer> processedColors = new HashSet<>();
        
        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            // Only create recipes for "dyed" category entries and skip duplicates
            if ("dyed".equals(entry.category) && processedColors.add(entry.rgb)) {
                ItemStack dye = findDyeForColor(entry.rgb);
                // Recipes are added only when m_41619_() is false for the returned dye stack; a
                // colour failing this still gets its fluid-only transformation recipes later.
                if (!dye.m_41619_()) {
                    // The output is the colour's offset-0 fluid at 1000 units, drawn by the
                    // crafting category at (95, 19).
                    craftingRecipes.add(new DyedWaterCraftingRecipe(
                        dye,
                        createFluidStack(entry.typeId)
                    ));
                }
            }
        }
        
        registration.addRecipes(
            DyedWaterCraftingCategory.TYPE,
            craftingRecipes
        );
        
        // Register transformation recipes for recipe steps
        List<DyedWaterDisplayRecipe> transformationRecipes = new ArrayList<>();
        // A fresh set is needed because the first pass already put every "dyed" rgb into
        // processedColors, so reusing it would skip every entry here.
        Set<Integer> processedTransformColors = new HashSet<>();
        
        // Process each unique color family
        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if ("dyed".equals(entry.category) && processedTransformColors.add(entry.rgb)) {
                // Each pass looks the dye up again, so every kept colour scans the item registry
                // twice.
                ItemStack dye = findDyeForColor(entry.rgb);
                // Only steps 1 and 2 depend on a dye; steps 3 to 9 are added regardless, giving
                // twelve recipes for a colour with a dye item and ten without. The category reads
                // the first element of step 1's item list, so that list must never be empty.
                if (!dye.m_41619_()) {
                    // 1. Water + dye -> infused (skip)
                    transformationRecipes.add(new DyedWaterDisplayRecipe(
                        DyedWaterRecipes.RecipeVariant.INFUSED_SKIP,
                        List.of(dye),
                        List.of(),
                        List.of(createFluidStack(entry.typeId + 1))
                    ));
                }
                
                // 2. Dyed -> infused (upgrade)
                if (!dye.m_41619_()) {
                    // Same test as step 1; the category puts this recipe's whole item list into
                    // the single slot at (19, 1).
                    transformationRecipes.add(new DyedWaterDisplayRecipe(
                        DyedWaterRecipes.RecipeVariant.INFUSED_UPGRADE,
                        List.of(dye),
                        List.of(createFluidStack(entry.typeId)),
                        List.of(createFluidStack(entry.typeId + 1))
                    ));
                }
                
                // 3. Dyed -> radiant
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.RADIANT,
                    List.of(),
                    List.of(createFluidStack(entry.typeId)),
                    List.of(createFluidStack(entry.typeId + 2))
                ));
                
                // 4. Radiant -> infused radiant
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.INFUSED_RADIANT_FROM_RADIANT,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 2)),
                    List.of(createFluidStack(entry.typeId + 3))
                ));
                
                // 5. Dyed -> infused radiant (skip)
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.INFUSED_RADIANT_SKIP,
                    List.of(),
                    List.of(createFluidStack(entry.typeId)),
                    List.of(createFluidStack(entry.typeId + 3))
                ));
                
                // 6. Infused -> infused radiant
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.INFUSED_RADIANT_FROM_INFUSED,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 1)),
                    List.of(createFluidStack(entry.typeId + 3))
                ));
                
                // 7. Remove Dye variants
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.REMOVE_DYE,
                    List.of(),
                    List.of(createFluidStack(entry.typeId)),
                    List.of()
                ));
                // This is the second REMOVE_DYE entry, for the offset-1 fluid. Both REMOVE_DYE
                // entries leave fluid outputs empty, because the category draws a fixed f_42447_
                // item as the result.
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.REMOVE_DYE,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 1)),
                    List.of()
                ));
                
                // 8. Remove Glow variants
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.REMOVE_GLOW,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 2)),
                    List.of(createFluidStack(entry.typeId))
                ));
                // Removing glow subtracts 2 from the offset: offset 2 goes to 0 and offset 3 to 1,
                // so radiant becomes dyed and infused radiant becomes infused.
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.REMOVE_GLOW,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 3)),
                    List.of(createFluidStack(entry.typeId + 1))
                ));
                
                // 9. Remove Both variants
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.REMOVE_BOTH,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 2)),
                    List.of()
                ));
                // REMOVE_BOTH is listed only for offsets 2 and 3; as with REMOVE_DYE, the output
                // list is empty and the category shows a fixed item result.
                transformationRecipes.add(new DyedWaterDisplayRecipe(
                    DyedWaterRecipes.RecipeVariant.REMOVE_BOTH,
                    List.of(),
                    List.of(createFluidStack(entry.typeId + 3)),
                    List.of()
                ));
            }
        }
        
        registration.addRecipes(
            DyedWaterTransformationCategory.TYPE,
            transformationRecipes
        );
    }
    
    /**
     * JEI shows these item stacks with a category. f_42447_ and f_42446_ go to crafting, while
     * f_151056_ (also the transformation icon), f_42532_, f_42414_ and f_42461_ go to
     * transformation.
     */
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Add water bucket as catalyst for crafting recipes
        registration.addRecipeCatalyst(
            new ItemStack(Items.f_42447_),
            DyedWaterCraftingCategory.TYPE
        );
        
        registration.addRecipeCatalyst(
            new ItemStack(Items.f_42446_),
            DyedWaterCraftingCategory.TYPE
        );
        
        // Catalysts for transformation recipes
        registration.addRecipeCatalyst(
            new ItemStack(Items.f_151056_),
            DyedWaterTransformationCategory.TYPE
        );
        
        // f_42532_ is the item the transformation category places in the REMOVE_GLOW and
        // REMOVE_BOTH inputs.
        registration.addRecipeCatalyst(
            new ItemStack(Items.f_42532_),
            DyedWaterTransformationCategory.TYPE
        );
        
        // f_42414_ appears as an input in the REMOVE_DYE and REMOVE_BOTH layouts.
        registration.addRecipeCatalyst(
            new ItemStack(Items.f_42414_),
            DyedWaterTransformationCategory.TYPE
        );
        
        // f_42461_ appears in the INFUSED_SKIP and INFUSED_UPGRADE layouts.
        registration.addRecipeCatalyst(
            new ItemStack(Items.f_42461_),
            DyedWaterTransformationCategory.TYPE
        );
    }
    
    /**
     * Indexes STILL_FLUIDS directly, so typeId + 3 must stay below the array length for every kept
     * entry, or an ArrayIndexOutOfBoundsException ends registration. The amount 1000 equals the
     * fluid renderer capacity both categories use, so the gauges draw full.
     */
    private FluidStack createFluidStack(int typeId) {
        return new FluidStack(TintedLiquidsRegistry.STILL_FLUIDS[typeId], 1000);
    }
    
    /**
     * Only the first dye name is tried: it is lowercased, its spaces become underscores and "_dye"
     * is appended, then the registered items are scanned until one's id path equals the result.
     * For example, "Light Blue" becomes "light_blue_dye". The namespace is not checked, so an item
     * from any mod with that path can match, and the first in iteration order wins.
     */
    private ItemStack findDyeForColor(int rgb) {
        // Get dye names from the color registry
        List<String> dyeNames = DyedColorRegistry.getDyesForColor(rgb);
        // A colour with no dye names returns f_41583_ at once, without scanning.
        if (dyeNames.isEmpty()) {
            return ItemStack.f_41583_;
        }
        
        // Try to find the first matching dye
        String primaryDyeName = dyeNames.get(0).toLowerCase().replace(" ", "_");
        
        // Search through items to find the corresponding dye
        for (Item item : ForgeRegistries.ITEMS) {
            // Items whose key comes back null are skipped by the check below.
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
            if (itemId != null) {
                String path = itemId.m_135815_();
                // Check if this is a dye that matches our color name
                if (path.equals(primaryDyeName + "_dye")) {
                    return new ItemStack(item);
                }
            }
        }
        
        // Reached when no item path matches; both callers test the result with m_41619_() before
        // using it.
        return ItemStack.f_41583_;
    }
}
