// Stand-in for Jalsaren Core's TintedLiquidsRegistry: one still fluid per tinted liquid type id (0-63).
package com.jalsaren.core.registry.tintedliquids;

import net.minecraft.world.level.material.Fluid;

public class TintedLiquidsRegistry {
    public static final Fluid[] STILL_FLUIDS = new Fluid[64];

    static {
        for (int typeId = 0; typeId < STILL_FLUIDS.length; typeId++) {
            STILL_FLUIDS[typeId] = new Fluid("jalsaren_core:tinted_liquid_" + typeId);
        }
    }
}
