// Host stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    protected void addDataSlots(ContainerData data) { }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /**
     * One pass fills matching stacks and empty slots in scan order, where Minecraft merges into
     * matching stacks before using empty slots.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int count = stack.getCount();
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            ItemStack current = slot.getItem();
            int room = slot.getMaxStackSize(stack) - current.getCount();
            if (room > 0 && (current.isEmpty() ? slot.mayPlace(stack) : stack.isStackable() && ItemStack.isSameItemSameComponents(stack, current))) {
                ItemStack part = stack.split(room);
                part.grow(current.getCount());
                slot.set(part);
            }
        }
        return stack.getCount() < count;
    }
}
