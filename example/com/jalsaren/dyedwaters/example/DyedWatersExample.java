package com.jalsaren.dyedwaters.example;

import com.jalsaren.dyedwaters.compat.CompatUtil;
import com.jalsaren.dyedwaters.compat.jei.DyedWaterJEIPlugin;
import com.jalsaren.dyedwaters.compat.jei.DyedWatersJEIPlugin;

import mezz.jei.runtime.JeiRuntime;

import net.minecraftforge.fml.ModList;

/**
 * Starts the addon's JEI side as the game would with JEI installed, and prints what a player pages through.
 */
public class DyedWatersExample {

    public static void main(String[] args) {
        // The mods Forge finds installed: JEI, not EMI
        ModList.setLoadedMods("minecraft", "forge", "jalsaren_core", "dyed_waters", "jei");
        System.out.println("JEI loaded: " + CompatUtil.isJEILoaded());
        System.out.println("EMI loaded: " + CompatUtil.isEMILoaded());

        JeiRuntime jei = new JeiRuntime();
        jei.load(new DyedWaterJEIPlugin(), new DyedWatersJEIPlugin());
        jei.print(System.out);
    }
}
