/*
 * Container menu for a plant box. It holds the entity's input and output slots, then the player's
 * 36 slots, plus the entity's container data for progress. Shift-clicks send box stacks to the
 * player and player stacks to the inputs. The menu stays valid while the same entity stays at its
 * position.
 */
package fr.milabex.plantbox.container;

import fr.milabex.plantbox.blockentity.PlantBoxBlockEntity;
import fr.milabex.plantbox.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class PlantBoxMenu extends AbstractContainerMenu {
    /**
     * Index of the first player slot: the inputs before SLOT_OUTPUT_START, then the 15 outputs.
     */
    private static final int PLAYER_SLOT_START = PlantBoxBlockEntity.SLOT_OUTPUT_START + 15;

    private final PlantBoxBlockEntity blockEntity;
    private final ContainerData data;

    // The client finds the block entity at the position that the server wrote in the buffer.
    public PlantBoxMenu(int containerId, Inventory playerInventory, BlockPos pos) {
        this(containerId, playerInventory, (PlantBoxBlockEntity) playerInventory.player.level().getBlockEntity(pos));
    }

    public PlantBoxMenu(int containerId, Inventory playerInventory, PlantBoxBlockEntity blockEntity) {
        super(ModMenuTypes.PLANT_BOX.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = blockEntity.getContainerData();

        for (int i = PlantBoxBlockEntity.SLOT_TOOL; i <= PlantBoxBlockEntity.SLOT_PLANT; i++) {
            // y grows by 18 per slot index, e.g. index 2 sits at y 53.
            addSlot(new SlotItemHandler(blockEntity.getInventory(), i, 26, 17 + i * 18));
        }

        // Outputs can only be taken out.
        ItemStackHandler outputs = blockEntity.getOutputInventory();
        for (int i = 0; i < outputs.getSlots(); i++) {
            // Five columns by three rows: output 7 sits in column 2, row 1, at 116, 35.
            addSlot(new SlotItemHandler(outputs, i, 80 + (i % 5) * 18, 17 + (i / 5) * 18) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }
            });
        }

        // The player's 27 inventory slots, then the hotbar (inventory slots 0 to 8).
        for (int i = 0; i < 36; i++) {
            // i 0 is inventory slot 9 at 8, 84; i 27 is hotbar slot 0 at 8, 142.
            addSlot(new Slot(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }

        addDataSlots(data);
    }

    // The handler lets one valid item at most into an input slot.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Box stacks scan the player slots from the end, so hotbar slot 8 comes first. Player
        // stacks go to the inputs only.
        boolean moved = index < PLAYER_SLOT_START
                ? moveItemStackTo(stack, PLAYER_SLOT_START, slots.size(), true)
                : moveItemStackTo(stack, 0, PlantBoxBlockEntity.SLOT_OUTPUT_START, false);
        if (!moved) return ItemStack.EMPTY;

        // moveItemStackTo shrank the stack in place; set writes it back so the slot records the
        // change.
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Identity check: a broken or replaced block leaves a different entity or none here, which
        // ends the menu.
        return player.level().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }

    public int getScaledProgress(int width) {
        // Multiplies before dividing: 300 of 600 at width 24 gives 12, while dividing 300 / 600
        // first would give 0.
        return data.get(0) * width / data.get(1);
    }
}
