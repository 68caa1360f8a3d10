// Stand-in for a Forge registry: values with their keys, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Iterable<V> {
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

    public <T extends V> T register(ResourceLocation key, T value) {
        // Registering a value again here just gives it the new key, whereas Forge rejects a
        // duplicate registration.
        keys.put(value, key);
        return value;
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Collection<V> getValues() {
        return Collections.unmodifiableSet(keys.keySet());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
