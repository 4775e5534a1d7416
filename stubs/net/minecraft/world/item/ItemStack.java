// Host stand-in.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return copyWithCount(count); }
    public boolean is(Item item) { return getItem() == item; }
    public boolean is(TagKey<Item> tag) { return tag.contains(getItem()); }
    /**
     * Gives 1 for damageable items and 64 for all others in this stub, unlike the game, which
     * reads each item's own maximum stack size.
     */
    public int getMaxStackSize() { return isDamageableItem() ? 1 : 64; }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
    /**
     * Compares only the item and damage here, whereas the game compares every data component of
     * the two stacks.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.damage == b.damage; }
    public String toString() { return getCount() + " " + getItem(); }

    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, getCount()));
        shrink(taken.getCount());
        return taken;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = isEmpty() ? EMPTY : new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /**
     * This stub ignores the level and player, so creative mode and enchantments never hold back
     * wear as they can in the game.
     */
    public void hurtAndBreak(int amount, ServerLevel level, Player player, Consumer<Item> onBreak) {
        if (isDamageableItem() && (damage += amount) >= getMaxDamage()) {
            shrink(1);
            onBreak.accept(item);
        }
    }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", getItem().toString());
        tag.putInt("count", count);
        tag.putInt("damage", damage);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
        stack.damage = tag.getInt("damage");
        return stack;
    }
}
