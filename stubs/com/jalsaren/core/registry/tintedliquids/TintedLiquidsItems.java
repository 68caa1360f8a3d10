// Stand-in for Jalsaren Core's TintedLiquidsItems: the tinted water bucket, registered in ForgeRegistries.ITEMS.
package com.jalsaren.core.registry.tintedliquids;

import com.jalsaren.core.item.tintedliquids.TintedWaterBucketItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TintedLiquidsItems {
    /**
     * This stub registers the item when the class loads, unlike Forge, which uses deferred
     * registry events.
     */
    public static final RegistryObject<Item> TINTED_WATER_BUCKET = new RegistryObject<>(ForgeRegistries.ITEMS.register(
            new ResourceLocation("jalsaren_core", "tinted_water_bucket"), new TintedWaterBucketItem()));
}
