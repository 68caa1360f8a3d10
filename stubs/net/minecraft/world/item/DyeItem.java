// Stand-in for Minecraft's DyeItem: the item type of the sixteen dyes.
package net.minecraft.world.item;

public class DyeItem extends Item {
}
