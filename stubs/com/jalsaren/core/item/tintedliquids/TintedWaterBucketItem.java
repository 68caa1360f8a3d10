// Stand-in for Jalsaren Core's TintedWaterBucketItem: a bucket whose tag holds its tinted liquid's type id.
package com.jalsaren.core.item.tintedliquids;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TintedWaterBucketItem extends Item {
    public static void setTypeId(ItemStack stack, int typeId) {
        stack.getTag().put("TypeId", typeId);
    }
}
