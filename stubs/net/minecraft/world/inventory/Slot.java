// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
    private final SimpleContainer container;
    protected final int slot;

    public Slot(SimpleContainer container, int slot, int x, int y) { this.container = container; this.slot = slot; }
    public boolean mayPlace(ItemStack stack) { return true; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) { container.setItem(slot, stack); }
    /**
     * Minecraft also caps this at the container's own maximum stack size.
     */
    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }
}
