// Stand-in for Forge's ModList: the mods present, as Forge sets them from the mods installed.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static ModList current = new ModList(Set.of());

    private final Set<String> modIds;

    private ModList(Set<String> modIds) {
        this.modIds = modIds;
    }

    public static ModList get() {
        return current;
    }

    /**
     * Test hook; Forge has none.
     */
    public static void setLoadedMods(String... modIds) {
        current = new ModList(Set.of(modIds));
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
