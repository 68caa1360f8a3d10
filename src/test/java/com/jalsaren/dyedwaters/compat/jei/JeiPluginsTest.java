/*
 * Loads both JEI plugins once into a shared JeiRuntime, then checks what the three recipe
 * categories register and how they lay out: recipe counts and order, the fluids or buckets each
 * slot cycles through, slot positions, the tinted bucket's subtype handling and each category's
 * catalysts. A tinted type id is the colour index times four plus an offset from 0 to 3, so the
 * sixteen colours take ids 0 to 63 in steps of four. The helpers turn the runtime's layouts and
 * ingredients into strings, so each assertion compares readable names such as minecraft:red_dye or
 * a fluid id with its amount.
 */
package com.jalsaren.dyedwaters.compat.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsaren.core.item.tintedliquids.TintedWaterBucketItem;
import com.jalsaren.core.registry.tintedliquids.TintedLiquidsItems;
import com.jalsaren.dyedwaters.recipe.DyedWaterRecipes.RecipeVariant;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.runtime.JeiRuntime;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JeiPluginsTest {
    private static final String WATER = "minecraft:water_bucket";

    /**
     * Built once in loadPlugins and shared by every test, which only read from it.
     */
    private static JeiRuntime jei;

    @BeforeAll
    static void loadPlugins() {
        jei = new JeiRuntime();
        jei.load(new DyedWaterJEIPlugin(), new DyedWatersJEIPlugin());
    }

    /**
     * One string per placed slot, in placement order, as produced by jei.describe, for example
     * "INPUT (19, 1): minecraft:red_dye".
     */
    private static <T> List<String> layout(RecipeType<T> type, T recipe) {
        return jei.layout(type, recipe).stream().map(jei::describe).toList();
    }

    /**
     * Names every ingredient that one slot cycles through; the slot is picked by its index in
     * placement order, so an index past the last slot throws IndexOutOfBoundsException.
     */
    private static <T> List<String> slotNames(RecipeType<T> type, T recipe, int slot) {
        return jei.layout(type, recipe).get(slot).ingredients.stream().map(jei::name).toList();
    }

    /**
     * The expected name of a tinted fluid stack, for example fluid(56) gives
     * "jalsaren_core:tinted_liquid_56 1000 mB".
     */
    private static String fluid(int typeId) {
        return "jalsaren_core:tinted_liquid_" + typeId + " 1000 mB";
    }

    private static List<String> names(List<?> ingredients) {
        return ingredients.stream().map(jei::name).toList();
    }

    /**
     * A fresh tinted water bucket whose TypeId tag is set, named by the runtime so that buckets of
     * different ids can be compared as strings.
     */
    private static String bucket(int typeId) {
        ItemStack bucket = new ItemStack(TintedLiquidsItems.TINTED_WATER_BUCKET.get());
        TintedWaterBucketItem.setTypeId(bucket, typeId);
        return jei.name(bucket);
    }

    /** The buckets of each of the sixteen colours, at these offsets from the colour's first type id. */
    private static List<String> buckets(int... offsets) {
        List<String> names = new ArrayList<>();
        // typeId steps through each colour's first id (0, 4, ..., 60); buckets(1) lists ids 1, 5,
        // ..., 61, and buckets(0, 1) interleaves them as 0, 1, 4, 5, ..., which gives 32 names.
        for (int typeId = 0; typeId < 64; typeId += 4) {
            for (int offset : offsets) {
                names.add(bucket(typeId + offset));
            }
        }
        return names;
    }

    /**
     * Crafting holds one recipe per colour, in colour order. Each recipe makes its colour's first
     * type id, so red, at index 14, makes tinted_liquid_56 (14 × 4), laid out as three inputs
     * along the top row and the output at (95, 19).
     */
    @Test
    void craftingShowsWaterAndTheColoursDyeTwiceMakingItsFluid() {
        List<DyedWaterCraftingRecipe> recipes = jei.getRecipes(DyedWaterCraftingCategory.TYPE);
        assertEquals(16, recipes.size());
        for (int colour = 0; colour < 16; colour++) {
            assertEquals(fluid(colour * 4), jei.name(recipes.get(colour).getOutput()));
        }
        assertEquals(List.of(
                "INPUT (1, 1): " + WATER,
                "INPUT (19, 1): minecraft:red_dye",
                "INPUT (37, 1): minecraft:red_dye",
                "OUTPUT (95, 19): " + fluid(56) + " [fluid 1000 mB, 16x16]"),
                layout(DyedWaterCraftingCategory.TYPE, recipes.get(14)));
    }

    /**
     * Transformations are grouped by colour, with twelve steps each; the variant list gives the
     * expected variant for each step, and REMOVE_DYE, REMOVE_GLOW and REMOVE_BOTH each appear
     * twice.
     */
    @Test
    void transformationsListTwelveRecipesPerColourLaidOutByVariant() {
        List<DyedWaterDisplayRecipe> recipes = jei.getRecipes(DyedWaterTransformationCategory.TYPE);
        assertEquals(16 * 12, recipes.size());
        List<RecipeVariant> variants = List.of(RecipeVariant.INFUSED_SKIP, RecipeVariant.INFUSED_UPGRADE,
                RecipeVariant.RADIANT, RecipeVariant.INFUSED_RADIANT_FROM_RADIANT, RecipeVariant.INFUSED_RADIANT_SKIP,
                RecipeVariant.INFUSED_RADIANT_FROM_INFUSED, RecipeVariant.REMOVE_DYE, RecipeVariant.REMOVE_DYE,
                RecipeVariant.REMOVE_GLOW, RecipeVariant.REMOVE_GLOW, RecipeVariant.REMOVE_BOTH, RecipeVariant.REMOVE_BOTH);
        // Each step's fluid input and output as an offset from the colour's first type id, where
        // -1 means that side has no fluid. For example, step 2 (RADIANT) turns offset 0 into 2,
        // and the two REMOVE_DYE steps start from offsets 0 and 1 and both end without a fluid.
        int[] in = {-1, 0, 0, 2, 0, 1, 0, 1, 2, 3, 2, 3};
        int[] out = {1, 1, 2, 3, 3, 3, -1, -1, 0, 1, -1, -1};
        for (int colour = 0; colour < 16; colour++) {
            for (int step = 0; step < 12; step++) {
                DyedWaterDisplayRecipe recipe = recipes.get(colour * 12 + step);
                assertEquals(variants.get(step), recipe.getVariant());
                assertEquals(in[step] < 0 ? List.of() : List.of(fluid(colour * 4 + in[step])), names(recipe.getFluidInputs()));
                assertEquals(out[step] < 0 ? List.of() : List.of(fluid(colour * 4 + out[step])), names(recipe.getFluidOutputs()));
                assertFalse(jei.layout(DyedWaterTransformationCategory.TYPE, recipe).isEmpty());
            }
        }
        // Red's step 0 (INFUSED_SKIP): water, two red dyes and clay make offset 1, which is id 57.
        assertEquals(List.of(
                "INPUT (1, 1): " + WATER,
                "INPUT (19, 1): minecraft:red_dye",
                "INPUT (37, 1): minecraft:red_dye",
                "INPUT (1, 19): minecraft:clay_ball",
                "OUTPUT (95, 19): " + fluid(57) + " [fluid 1000 mB, 16x16]"),
                layout(DyedWaterTransformationCategory.TYPE, recipes.get(14 * 12)));
        // Red's step 7 is the second REMOVE_DYE, starting from offset 1: the fluid is the first
        // slot and water is the last, the output.
        List<String> removeDye = layout(DyedWaterTransformationCategory.TYPE, recipes.get(14 * 12 + 7));
        assertEquals("INPUT (1, 1): " + fluid(57) + " [fluid 1000 mB, 16x16]", removeDye.get(0));
        assertEquals("OUTPUT (95, 19): " + WATER, removeDye.get(removeDye.size() - 1));
    }

    /**
     * This category holds one recipe per variant, in enum order. Each slot cycles across the
     * sixteen colours, so a slot's name list lines up by colour index with buckets(...).
     */
    @Test
    void eachVariantCyclesOverAllSixteenColoursWithTheRightBuckets() {
        RecipeType<DyedWaterDisplayRecipe> type = DyedWaterRecipeCategory.TYPE;
        List<DyedWaterDisplayRecipe> recipes = jei.getRecipes(type);
        assertEquals(List.of(RecipeVariant.values()), recipes.stream().map(DyedWaterDisplayRecipe::getVariant).toList());

        // BASE_DYE has water in slot 0, sixteen dyes in slot 1 and offset-0 buckets in slot 3;
        // INFUSED_SKIP's slot 4 holds the offset-1 buckets.
        assertEquals(List.of(WATER), slotNames(type, recipes.get(0), 0));
        assertEquals(16, slotNames(type, recipes.get(0), 1).size());
        assertEquals(buckets(0), slotNames(type, recipes.get(0), 3));
        assertEquals(buckets(1), slotNames(type, recipes.get(1), 4));

        // INFUSED_UPGRADE turns offset-0 buckets, with a dye and clay, into offset-1 buckets.
        assertEquals(buckets(0), slotNames(type, recipes.get(2), 0));
        assertTrue(slotNames(type, recipes.get(2), 1).stream().allMatch(name -> name.endsWith("_dye")));
        assertEquals(List.of("minecraft:clay_ball"), slotNames(type, recipes.get(2), 2));
        assertEquals(buckets(1), slotNames(type, recipes.get(2), 3));

        // Input and output offsets for variants 3 to 6. The output is the last slot placed, so its
        // index comes from the layout size rather than a fixed number.
        int[][] inOut = {{0, 2}, {2, 3}, {0, 3}, {1, 3}};
        for (int i = 0; i < inOut.length; i++) {
            int last = jei.layout(type, recipes.get(3 + i)).size() - 1;
            assertEquals(buckets(inOut[i][0]), slotNames(type, recipes.get(3 + i), 0));
            assertEquals(buckets(inOut[i][1]), slotNames(type, recipes.get(3 + i), last));
        }
        // The removal variants hold two offsets in slot 0: dye removal from 0 and 1 gives water,
        // glow removal maps 2 and 3 to 0 and 1, and REMOVE_BOTH puts water in slot 5.
        assertEquals(buckets(0, 1), slotNames(type, recipes.get(7), 0));
        assertEquals(List.of(WATER), slotNames(type, recipes.get(7), 3));
        assertEquals(buckets(2, 3), slotNames(type, recipes.get(8), 0));
        assertEquals(buckets(0, 1), slotNames(type, recipes.get(8), 3));
        assertEquals(buckets(2, 3), slotNames(type, recipes.get(9), 0));
        assertEquals(List.of(WATER), slotNames(type, recipes.get(9), 5));
    }

    /**
     * Light blue is colour 3 and blue is colour 11. Each must show its own dye in crafting, in its
     * first two transformation steps and at its colour index in the first three cycling variants.
     */
    @Test
    void blueAndLightBlueShowTheirOwnDyes() {
        List<DyedWaterCraftingRecipe> crafting = jei.getRecipes(DyedWaterCraftingCategory.TYPE);
        List<DyedWaterDisplayRecipe> transformations = jei.getRecipes(DyedWaterTransformationCategory.TYPE);
        List<DyedWaterDisplayRecipe> cycling = jei.getRecipes(DyedWaterRecipeCategory.TYPE);
        int[] colours = {3, 11};
        String[] dyes = {"minecraft:light_blue_dye", "minecraft:blue_dye"};
        for (int i = 0; i < colours.length; i++) {
            int colour = colours[i];
            assertEquals(List.of(dyes[i]), slotNames(DyedWaterCraftingCategory.TYPE, crafting.get(colour), 1));
            assertEquals(List.of(dyes[i]), slotNames(DyedWaterTransformationCategory.TYPE, transformations.get(colour * 12), 1));
            assertEquals(List.of(dyes[i]), slotNames(DyedWaterTransformationCategory.TYPE, transformations.get(colour * 12 + 1), 1));
            for (int variant = 0; variant < 3; variant++) {
                assertEquals(dyes[i], slotNames(DyedWaterRecipeCategory.TYPE, cycling.get(variant), 1).get(colour));
            }
        }
    }

    /**
     * The tinted bucket uses its tag for subtypes, so type ids 4 and 5 get different names, while
     * the vanilla item registered as water_bucket keeps the plain WATER name.
     */
    @Test
    void bucketsAreToldApartByTypeIdAndCatalystsAreThoseNamed() {
        assertTrue(jei.nbtSubtypes.contains(TintedLiquidsItems.TINTED_WATER_BUCKET.get()));
        assertNotEquals(bucket(4), bucket(5));
        assertEquals(WATER, jei.name(new ItemStack(Items.f_42447_)));

        // Each catalyst list is compared in order.
        assertEquals(List.of(WATER, "minecraft:bucket"), names(jei.catalysts.get(DyedWaterCraftingCategory.TYPE)));
        assertEquals(List.of("minecraft:glow_ink_sac", "minecraft:ink_sac", "minecraft:charcoal", "minecraft:clay_ball"),
                names(jei.catalysts.get(DyedWaterTransformationCategory.TYPE)));
        assertEquals(List.of(WATER), names(jei.catalysts.get(DyedWaterRecipeCategory.TYPE)));
    }
}
