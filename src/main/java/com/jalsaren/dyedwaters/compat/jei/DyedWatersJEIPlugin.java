package com.jalsaren.dyedwaters.compat.jei;

import com.jalsaren.core.item.tintedliquids.TintedWaterBucketItem;
import com.jalsaren.core.registry.tintedliquids.TintedLiquidsItems;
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
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * JEI plugin for dyed waters addon.
 * Displays dyed water crafting recipes.
 */
@JeiPlugin
public class DyedWatersJEIPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Uses the same "dyed_waters" namespace as the category TYPE.
        return new ResourceLocation("dyed_waters", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new DyedWaterRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    /**
     * Every display bucket is the same item, told apart only by its type id. Without NBT subtypes,
     * JEI would fold all of them into one ingredient entry.
     */
    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Register TYPE-ID bucket for all TypeIds using NBT-based subtype detection
        registration.useNbtForSubtypes(TintedLiquidsItems.TINTED_WATER_BUCKET.get());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        System.out.println("=== DyedWaters JEI Plugin - registerRecipes called ===");

        // Exactly one display recipe is built per variant, and each holds every dyed color that
        // its slots cycle through.
        List<DyedWaterDisplayRecipe> displayRecipes = new ArrayList<>();

        // Add base dye recipe (dye + water → base TYPE-ID)
        displayRecipes.add(createBaseDyeRecipe());

        // Add infused skip recipe (dye + water → TYPE-ID+1)
        displayRecipes.add(createInfusedSkipRecipe());

        // Add infused upgrade recipe (dye + TYPE-ID-X → TYPE-ID-X+1)
        displayRecipes.add(createInfusedUpgradeRecipe());

        // Add radiant recipe (TYPE-ID-X → TYPE-ID-X+2)
        displayRecipes.add(createRadiantRecipe());

        // Add infused radiant from radiant (TYPE-ID-X+2 → TYPE-ID-X+3)
        displayRecipes.add(createInfusedRadiantFromRadiantRecipe());

        // Add infused radiant skip (TYPE-ID-X → TYPE-ID-X+3)
        displayRecipes.add(createInfusedRadiantSkipRecipe());

        // Add infused radiant from infused (TYPE-ID-X+1 → TYPE-ID-X+3)
        displayRecipes.add(createInfusedRadiantFromInfusedRecipe());

        // Add remove dye recipe (TYPE-ID-X or X+1 → plain water bucket)
        displayRecipes.add(createRemoveDyeRecipe());

        // Add remove glow recipe (TYPE-ID-X+2 or X+3 → TYPE-ID-X or X+1)
        displayRecipes.add(createRemoveGlowRecipe());

        // Add remove both recipe (TYPE-ID-X+2 or X+3 → plain water bucket)
        displayRecipes.add(createRemoveBothRecipe());

        System.out.println("Total display recipes to register: " + displayRecipes.size());

        registration.addRecipes(DyedWaterRecipeCategory.TYPE, displayRecipes);

        System.out.println("=== Registration complete ===");
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The Items.f_42447_ stack is also the first input of BASE_DYE and INFUSED_SKIP, and the
        // output of REMOVE_DYE and REMOVE_BOTH.
        registration.addRecipeCatalyst(
                new ItemStack(Items.f_42447_),
                DyedWaterRecipeCategory.TYPE
        );
    }

    /**
     * Create base dye recipe: primary dye of each unique dyed color + water → base TYPE-ID (Colored Water)
     */
    private DyedWaterDisplayRecipe createBaseDyeRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        System.out.println("=== Creating Base Dye Recipe ===");

        // Track which colors we've processed to avoid duplicates
        Set<Integer> processedColors = new HashSet<>();

        // Get all unique colors and find the primary dye for each
        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            // Only process dyed colors
            if (!"dyed".equals(entry.category)) {
                continue;
            }

            // Skip if we've already processed this RGB color
            if (!processedColors.add(entry.rgb)) {
                // Several entries can share one RGB value. Only the first is used, so its typeId
                // becomes the base id shown for that color.
                continue;
            }

            System.out.println("Processing color: rgb=0x" + Integer.toHexString(entry.rgb) + " typeId=" + entry.typeId);

            // Get the primary dye name and find its item
            List<String> dyeNames = DyedColorRegistry.getDyesForColor(entry.rgb);
            if (dyeNames.isEmpty()) {
                System.out.println("  WARNING: No dye names found for RGB 0x" + Integer.toHexString(entry.rgb));
                continue;
            }

            // Only the first dye name is used. For example, "Light Blue" becomes "light_blue" and
            // is matched against the item path "light_blue_dye".
            String primaryDyeName = dyeNames.get(0).toLowerCase().replace(" ", "_");
            System.out.println("  Primary dye name: " + primaryDyeName);

            ItemStack dyeStack = ItemStack.f_41583_;
            // The match is on the path alone, so an item from any namespace with that path
            // qualifies. The first one the registry yields wins.
            for (Item item : ForgeRegistries.ITEMS) {
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
                if (itemId != null && itemId.m_135815_().equals(primaryDyeName + "_dye")) {
                    dyeStack = new ItemStack(item);
                    System.out.println("  Found dye item: " + itemId);
                    break;
                }
            }

            if (dyeStack.m_41619_()) {
                System.out.println("  WARNING: Could not find dye item for: " + primaryDyeName);
                // A color with no matching dye item is left out of both inputs and outputs, which
                // keeps the two lists index-aligned.
                continue;
            }

            inputs.add(dyeStack);

            // Add output
            ItemStack bucket = new ItemStack(TintedLiquidsItems.TINTED_WATER_BUCKET.get());
            // typeId X is the base of four consecutive ids per color: X, X+1, X+2 and X+3, for
            // example 40, 41, 42 and 43. Every create method below depends on this layout.
            TintedWaterBucketItem.setTypeId(bucket, entry.typeId);
            outputs.add(bucket);

            System.out.println("  Added to recipe!");
        }

        System.out.println("Total dyes in recipe: " + inputs.size());
        System.out.println("=== End Base Dye Recipe ===");

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.BASE_DYE, inputs, outputs);
    }

    /**
     * Get the dye item for a specific RGB color
     */
    private ItemStack getDyeForColor(int rgb) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof DyeItem) {
                String dyeId = ForgeRegistries.ITEMS.getKey(item).toString();
                Integer dyeRgb = DyedColorRegistry.getDyeColor(dyeId);
                if (dyeRgb != null && dyeRgb == rgb) {
                    return new ItemStack(item);
                }
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * Create infused skip recipe: All dyed TYPE-IDs with dye + water + dye → TYPE-ID+1
     */
    private DyedWaterDisplayRecipe createInfusedSkipRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        // Track which colors we've processed
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            // Get primary dye and add ONE instance (plus water bucket shown in setRecipe)
            List<String> dyeNames = DyedColorRegistry.getDyesForColor(entry.rgb);
            if (dyeNames.isEmpty()) continue;

            String primaryDyeName = dyeNames.get(0).toLowerCase().replace(" ", "_");
            ItemStack dyeStack = ItemStack.f_41583_;
            for (Item item : ForgeRegistries.ITEMS) {
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
                if (itemId != null && itemId.m_135815_().equals(primaryDyeName + "_dye")) {
                    dyeStack = new ItemStack(item);
                    break;
                }
            }

            // The output is added only when a dye was found, so inputs and outputs stay
            // index-aligned.
            if (!dyeStack.m_41619_()) {
                inputs.add(dyeStack);

                // Output: TYPE-ID-X+1
                outputs.add(createBucketWithTypeId(entry.typeId + 1));
            }
        }

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.INFUSED_SKIP, inputs, outputs);
    }

    /**
     * Create infused upgrade recipe: All dyed TYPE-IDs with dye + TYPE-ID-X → TYPE-ID-X+1
     */
    private DyedWaterDisplayRecipe createInfusedUpgradeRecipe() {
        List<ItemStack> buckets = new ArrayList<>();
        List<ItemStack> dyes = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        // Track which colors we've processed
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            List<String> dyeNames = DyedColorRegistry.getDyesForColor(entry.rgb);
            if (dyeNames.isEmpty()) continue;

            String primaryDyeName = dyeNames.get(0).toLowerCase().replace(" ", "_");
            ItemStack dyeStack = ItemStack.f_41583_;
            for (Item item : ForgeRegistries.ITEMS) {
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
                if (itemId != null && itemId.m_135815_().equals(primaryDyeName + "_dye")) {
                    dyeStack = new ItemStack(item);
                    break;
                }
            }

            if (!dyeStack.m_41619_()) {
                // All three lists grow together, so bucket i, dye i and output i describe the same
                // color. setRecipe splits inputs back apart at the midpoint.
                buckets.add(createBucketWithTypeId(entry.typeId));
                dyes.add(dyeStack);
                outputs.add(createBucketWithTypeId(entry.typeId + 1));
            }
        }

        // First half holds the buckets, second half the dyes
        List<ItemStack> inputs = new ArrayList<>();
        inputs.addAll(buckets);
        inputs.addAll(dyes);

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.INFUSED_UPGRADE, inputs, outputs);
    }

    /**
     * Create radiant recipe: All dyed TYPE-IDs → TYPE-ID+2
     */
    private DyedWaterDisplayRecipe createRadiantRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        // Track which colors we've processed
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            // No dye lookup happens here. Colors without a matching dye item still appear in the
            // radiant and removal recipes but are missing from BASE_DYE, INFUSED_SKIP and
            // INFUSED_UPGRADE.
            inputs.add(createBucketWithTypeId(entry.typeId));
            outputs.add(createBucketWithTypeId(entry.typeId + 2));
        }

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.RADIANT, inputs, outputs);
    }

    /**
     * Create infused radiant from radiant: All dyed TYPE-ID+2 → TYPE-ID+3
     */
    private DyedWaterDisplayRecipe createInfusedRadiantFromRadiantRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        // Track which colors we've processed
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            inputs.add(createBucketWithTypeId(entry.typeId + 2));
            outputs.add(createBucketWithTypeId(entry.typeId + 3));
        }

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.INFUSED_RADIANT_FROM_RADIANT, inputs, outputs);
    }

    /**
     * Create infused radiant skip: All dyed TYPE-IDs → TYPE-ID+3
     */
    private DyedWaterDisplayRecipe createInfusedRadiantSkipRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        // Track which colors we've processed
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            inputs.add(createBucketWithTypeId(entry.typeId));
            outputs.add(createBucketWithTypeId(entry.typeId + 3));
        }

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.INFUSED_RADIANT_SKIP, inputs, outputs);
    }

    /**
     * Create infused radiant from infused: All dyed TYPE-ID+1 → TYPE-ID+3
     */
    private DyedWaterDisplayRecipe createInfusedRadiantFromInfusedRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();

        // Track which colors we've processed
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            inputs.add(createBucketWithTypeId(entry.typeId + 1));
            outputs.add(createBucketWithTypeId(entry.typeId + 3));
        }

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.INFUSED_RADIANT_FROM_INFUSED, inputs, outputs);
    }

    /**
     * Create remove dye recipe: All dyed TYPE-ID and TYPE-ID+1 buckets → plain water bucket
     */
    private DyedWaterDisplayRecipe createRemoveDyeRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            // Add buckets with TypeId and TypeId+1
            inputs.add(createBucketWithTypeId(entry.typeId));
            // Two inputs per color are set against a single output stack, so list sizes differ and
            // nothing is index-paired.
            inputs.add(createBucketWithTypeId(entry.typeId + 1));
        }

        List<ItemStack> outputs = new ArrayList<>();
        outputs.add(new ItemStack(Items.f_42447_));

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.REMOVE_DYE, inputs, outputs);
    }

    /**
     * Create remove glow recipe: All dyed TYPE-ID+2 and TYPE-ID+3 buckets → TYPE-ID and TYPE-ID+1
     */
    private DyedWaterDisplayRecipe createRemoveGlowRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            // Add buckets with TypeId+2 and TypeId+3
            inputs.add(createBucketWithTypeId(entry.typeId + 2));
            // Inputs and outputs each gain two entries per color in the same order, so X+2 pairs
            // with X and X+3 pairs with X+1.
            inputs.add(createBucketWithTypeId(entry.typeId + 3));
            // Output: Base dye bucket (TypeId) and Infused bucket (TypeId+1)
            outputs.add(createBucketWithTypeId(entry.typeId));
            outputs.add(createBucketWithTypeId(entry.typeId + 1));
        }

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.REMOVE_GLOW, inputs, outputs);
    }

    /**
     * Create remove both recipe: All dyed TYPE-ID+2 and TYPE-ID+3 buckets → plain water bucket
     */
    private DyedWaterDisplayRecipe createRemoveBothRecipe() {
        List<ItemStack> inputs = new ArrayList<>();
        Set<Integer> processedColors = new HashSet<>();

        for (DyedColorRegistry.ColorEntry entry : DyedColorRegistry.getUniqueColors()) {
            if (!"dyed".equals(entry.category)) continue;
            if (!processedColors.add(entry.rgb)) continue;

            // Add buckets with TypeId+2 and TypeId+3
            inputs.add(createBucketWithTypeId(entry.typeId + 2));
            // As in REMOVE_DYE, two inputs per color are set against a single output stack.
            inputs.add(createBucketWithTypeId(entry.typeId + 3));
        }

        List<ItemStack> outputs = new ArrayList<>();
        outputs.add(new ItemStack(Items.f_42447_));

        return new DyedWaterDisplayRecipe(DyedWaterRecipes.RecipeVariant.REMOVE_BOTH, inputs, outputs);
    }

    /**
     * Helper method to create a bucket with specific TypeId
     */
    private ItemStack createBucketWithTypeId(int typeId) {
        // All display buckets share this one item and differ only in the id passed to setTypeId.
        ItemStack bucket = new ItemStack(TintedLiquidsItems.TINTED_WATER_BUCKET.get());
        TintedWaterBucketItem.setTypeId(bucket, typeId);
        return bucket;
    }
}
