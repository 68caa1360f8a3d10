package com.jalsaren.dyedwaters.recipe;

public class DyedWaterRecipes {

    /**
     * The ways dyed water is made and transformed.
     */
    public enum RecipeVariant {
        /**
         * Recipes listed per variant follow this declaration order, so reordering moves them.
         */
        BASE_DYE,
        INFUSED_SKIP,
        INFUSED_UPGRADE,
        RADIANT,
        INFUSED_RADIANT_FROM_RADIANT,
        INFUSED_RADIANT_SKIP,
        INFUSED_RADIANT_FROM_INFUSED,
        REMOVE_DYE,
        REMOVE_GLOW,
        REMOVE_BOTH
    }
}
