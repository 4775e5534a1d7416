// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.*;

public record MenuType<T extends AbstractContainerMenu>(IContainerFactory<T> factory) {
    /**
     * This stub uses only the item's own maximum, whereas the game's Slot also caps it by the
     * slot's own limit.
     */
    public T create(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) { return factory.create(windowId, playerInventory, extraData); }
}
