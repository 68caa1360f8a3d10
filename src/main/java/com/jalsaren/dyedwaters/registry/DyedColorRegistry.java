/*
 * Builds, once at class load, a fixed list of sixteen colour entries and answers lookups on it by
 * linear scan: a read-only view of the whole list, the dye names with an exact RGB value, and the
 * RGB for a Minecraft dye item id. Entries keep their insertion order, so each entry's position in
 * the list fixes its type id.
 */
package com.jalsaren.dyedwaters.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Minecraft's sixteen dye colours and the tinted liquid type ids they own:
 * typeId dyed, +1 infused, +2 radiant, +3 infused radiant.
 */
public class DyedColorRegistry {

    public static class ColorEntry {
        public final String name;
        public final String category;
        public final int rgb;
        public final int typeId;

        public ColorEntry(String name, String category, int rgb, int typeId) {
            this.name = name;
            this.category = category;
            this.rgb = rgb;
            this.typeId = typeId;
        }
    }

    private static final List<ColorEntry> COLORS = new ArrayList<>();

    static {
        addDye("White", 0xF9FFFE);
        addDye("Orange", 0xF9801D);
        addDye("Magenta", 0xC74EBD);
        addDye("Light Blue", 0x3AB3DA);
        addDye("Yellow", 0xFED83D);
        addDye("Lime", 0x80C71F);
        addDye("Pink", 0xF38BAA);
        addDye("Gray", 0x474F52);
        addDye("Light Gray", 0x9D9D97);
        addDye("Cyan", 0x169C9C);
        addDye("Purple", 0x8932B8);
        addDye("Blue", 0x3C44AA);
        addDye("Brown", 0x835432);
        addDye("Green", 0x5E7C16);
        addDye("Red", 0xB02E26);
        addDye("Black", 0x1D1D21);
    }

    private static void addDye(String name, int rgb) {
        // The type id is the list size read before the add, times four, so ids run 0, 4, 8 up to
        // 60 and each colour leaves the next three ids free; Light Blue, added fourth, gets 12.
        COLORS.add(new ColorEntry(name, "dyed", rgb, COLORS.size() * 4));
    }

    public static List<ColorEntry> getUniqueColors() {
        return Collections.unmodifiableList(COLORS);
    }

    public static List<String> getDyesForColor(int rgb) {
        List<String> names = new ArrayList<>();
        for (ColorEntry entry : COLORS) {
            if (entry.rgb == rgb) {
                names.add(entry.name);
            }
        }
        return names;
    }

    public static Integer getDyeColor(String dyeId) {
        for (ColorEntry entry : COLORS) {
            // The id is rebuilt from the display name, so Light Blue matches only
            // minecraft:light_blue_dye; an id that matches no entry falls through to null, and a
            // null id throws.
            if (dyeId.equals("minecraft:" + entry.name.toLowerCase().replace(" ", "_") + "_dye")) {
                return entry.rgb;
            }
        }
        return null;
    }
}
