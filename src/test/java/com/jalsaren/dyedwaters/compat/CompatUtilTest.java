/*
 * Checks that CompatUtil's two checks follow the ModList most recently set with setLoadedMods, so
 * swapping the list between assertions flips which of JEI and EMI reports loaded.
 */
package com.jalsaren.dyedwaters.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

class CompatUtilTest {

    @Test
    void answersFromTheModsPresent() {
        ModList.setLoadedMods("minecraft", "jei");
        assertTrue(CompatUtil.isJEILoaded());
        assertFalse(CompatUtil.isEMILoaded());

        ModList.setLoadedMods("minecraft", "emi");
        assertFalse(CompatUtil.isJEILoaded());
        assertTrue(CompatUtil.isEMILoaded());
    }
}
