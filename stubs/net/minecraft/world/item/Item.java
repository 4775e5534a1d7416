// Host stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.maxDamage; }
    public int getMaxDamage() { return maxDamage; }
    public String getDescriptionId() { return "item." + toString().replace(':', '.'); }
    public String getCreatorModId(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(this).namespace(); }
    public String toString() { return "" + BuiltInRegistries.ITEM.getKey(this); }

    public static class Properties {
        private int maxDamage;

        /**
         * Only stores the damage; Minecraft's durability also limits the stack size to one.
         */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
