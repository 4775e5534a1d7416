// Host stand-in.
package net.neoforged.neoforge.items;

import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler itemHandler;

    public SlotItemHandler(ItemStackHandler itemHandler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.itemHandler = itemHandler; }
    public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(slot, stack); }
    public ItemStack getItem() { return itemHandler.getStackInSlot(slot); }
    public void set(ItemStack stack) { itemHandler.setStackInSlot(slot, stack); }

    public int getMaxStackSize(ItemStack stack) {
        ItemStack full = stack.copyWithCount(stack.getMaxStackSize());
        // Occupied slots lower this result; NeoForge measures as if the slot were empty.
        return full.getCount() - itemHandler.insertItem(slot, full, true).getCount();
    }
}
