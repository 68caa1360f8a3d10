/*
 * Checks DyedColorRegistry's lookups: the sixteen unique colours with their category, rgb and type
 * id, the dye names for an rgb, and the rgb for a dye item id.
 */
package com.jalsaren.dyedwaters.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class DyedColorRegistryTest {

    @Test
    void answersKnownColoursAndDyesAndNothingForUnknownOnes() {
        List<DyedColorRegistry.ColorEntry> colours = DyedColorRegistry.getUniqueColors();
        assertEquals(16, colours.size());
        DyedColorRegistry.ColorEntry lightBlue = colours.get(3);
        assertEquals("dyed", lightBlue.category);
        assertEquals(0x3AB3DA, lightBlue.rgb);
        // Type ids are four times the colour index: light blue, at index 3, gives 12, and the last
        // colour, at index 15, gives 60.
        assertEquals(12, lightBlue.typeId);
        assertEquals(60, colours.get(15).typeId);

        assertEquals(List.of("Light Blue"), DyedColorRegistry.getDyesForColor(0x3AB3DA));
        // An rgb that matches no dye gives an empty list, not null.
        assertTrue(DyedColorRegistry.getDyesForColor(0x123456).isEmpty());

        assertEquals(0x3AB3DA, DyedColorRegistry.getDyeColor("minecraft:light_blue_dye"));
        assertEquals(0x3C44AA, DyedColorRegistry.getDyeColor("minecraft:blue_dye"));
        // An item id that is not a dye gives null.
        assertNull(DyedColorRegistry.getDyeColor("minecraft:water_bucket"));
    }
}
