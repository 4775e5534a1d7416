// Host stand-in.
package net.neoforged.neoforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class ItemStackHandler extends SimpleContainer {
    public ItemStackHandler(int size) { super(size); }
    public int getSlots() { return getContainerSize(); }
    public ItemStack getStackInSlot(int slot) { return getItem(slot); }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected int getStackLimit(int slot, ItemStack stack) { return stack.getMaxStackSize(); }
    protected void onContentsChanged(int slot) { }

    public void setStackInSlot(int slot, ItemStack stack) {
        setItem(slot, stack);
        onContentsChanged(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = getItem(slot);
        if (stack.isEmpty() || !isItemValid(slot, stack) || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing)) return stack;
        int moved = Math.max(0, Math.min(getStackLimit(slot, stack) - existing.getCount(), stack.getCount()));
        if (!simulate && moved > 0) setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
        return stack.copyWithCount(stack.getCount() - moved);
    }

    /**
     * Keys each non-empty slot by its slot number, while the real handler writes an Items list
     * plus a Size entry, so saved data differ.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < getSlots(); i++) {
            if (!getItem(i).isEmpty()) tag.put("" + i, getItem(i).save(provider));
        }
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        for (int i = 0; i < getSlots(); i++) setItem(i, ItemStack.parseOptional(provider, nbt.getCompound("" + i)));
    }
}
