// Stand-in for Minecraft's ItemStack: an item with a tag of int values (such as a bucket's TypeId).
package net.minecraft.world.item;

import java.util.Map;
import java.util.TreeMap;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private final Map<String, Integer> tag = new TreeMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    public Map<String, Integer> getTag() {
        return tag;
    }
}
