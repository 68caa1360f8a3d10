// Stand-in for Minecraft's Items: the vanilla items the addon names, and the sixteen dyes in the game's order.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42446_ = register("bucket", new Item());
    public static final Item f_42447_ = register("water_bucket", new Item());
    public static final Item f_151056_ = register("glow_ink_sac", new Item());
    public static final Item f_42532_ = register("ink_sac", new Item());
    public static final Item f_42414_ = register("charcoal", new Item());
    public static final Item f_42461_ = register("clay_ball", new Item());
    public static final Item f_42783_ = register("shroomlight", new Item());

    static {
        // Dyes get no fields here; Minecraft's Items has one per dye.
        for (String colour : List.of("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black")) {
            register(colour + "_dye", new DyeItem());
        }
    }

    /** Loads this class, so that the game's items stand in the registry before anything reads it. */
    public static void bootstrap() {
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
    }
}
