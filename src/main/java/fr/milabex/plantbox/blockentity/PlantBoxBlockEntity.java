/*
 * Grows a plant item held in a box into harvested drops while a tool, a soil and a plant sit in
 * its three input slots. serverTick adds one to growthProgress on each tick that canGrow allows.
 * At MAX_GROWTH_TIME it calls harvestPlant, which asks PlantUtils for drops, may add a bonus item,
 * and stacks the results into the 15-slot output handler through insertIntoOutputs. Progress drops
 * back to zero whenever growing stops. Both handlers and the progress counter are written to NBT,
 * and the same tag is reused to sync clients, while the menu reads progress through the
 * ContainerData.
 */
package fr.milabex.plantbox.blockentity;

import fr.milabex.plantbox.container.PlantBoxMenu;
import fr.milabex.plantbox.registry.ModBlockEntities;
import fr.milabex.plantbox.util.PlantUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlantBoxBlockEntity extends BlockEntity implements MenuProvider {
    public static final int SLOT_TOOL = 0;
    public static final int SLOT_SOIL = 1;
    public static final int SLOT_PLANT = 2;

    public static final int SLOT_OUTPUT_START = 3;
    public static final int SLOT_OUTPUT_END = 20;

    /**
     * Ticks of uninterrupted growth per harvest; at the normal 20 ticks per second this is 30
     * seconds.
     */
    private static final int MAX_GROWTH_TIME = 600;

    /**
     * Index 0 carries growthProgress and index 1 the constant maximum, so an open menu can sync
     * both values.
     */
    private final ContainerData data;

    /**
     * Each input slot holds at most one item, because insertItem refuses any slot that is already
     * occupied.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(3) { // Slot 0: Tool, Slot 1: Soil, Slot 2: Plant
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Only the server sends the block update, so clients get the new slot contents through
            // getUpdatePacket and getUpdateTag.
            if (level != null && !level.isClientSide) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }

        @Override
        protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
            return super.getStackLimit(slot, stack);
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                case SLOT_TOOL -> PlantUtils.isValidTool(stack);
                case SLOT_SOIL -> PlantUtils.isValidSoil(stack);
                case SLOT_PLANT -> PlantUtils.isValidPlant(stack);
                default -> false;
            };
        }

        @Override
        @NotNull
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            // An occupied slot hands the whole stack back untouched, which keeps every slot at a
            // count of one.
            if (!getStackInSlot(slot).isEmpty()) return stack;

            // Only a single copied item is offered to the base handler. For example, inserting 5
            // saplings into an empty plant slot places 1 sapling and returns a remainder of 4.
            ItemStack toInsert = stack.copy();
            toInsert.setCount(1);

            ItemStack result = super.insertItem(slot, toInsert, simulate);

            if (result.isEmpty() && stack.getCount() > 1) {
                ItemStack remainder = stack.copy();
                remainder.setCount(stack.getCount() - 1);
                return remainder;
            }

            // If the base handler rejected the item, for example because isItemValid failed, the
            // caller gets its original stack back unchanged.
            return result.isEmpty() ? result : stack;
        }
    };

    /**
     * Filled only by insertIntoOutputs. Changes here mark the entity dirty but send no block
     * update.
     */
    private final ItemStackHandler outputHandler = new ItemStackHandler(15) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    /**
     * Ticks counted toward MAX_GROWTH_TIME. The count resets after each harvest and whenever a
     * growth condition fails.
     */
    private int growthProgress = 0;

    public PlantBoxBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PLANT_BOX.get(), pos, state);
        // set only accepts index 0, so the maximum growth time cannot be changed from the menu
        // side.
        this.data = new ContainerData() {
            @Override
            public int get(int index) {
                return switch (index) {
                    case 0 -> growthProgress;
                    case 1 -> MAX_GROWTH_TIME;
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {
                if (index == 0) {
                    growthProgress = value;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
    }

    /**
     * With all three inputs valid, progress climbs from 1 to 600, then harvests and restarts at 0,
     * giving one harvest per 600 ticks. Removing any input resets progress instead of pausing it,
     * so the next harvest again needs the full 600 ticks.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, PlantBoxBlockEntity blockEntity) {
        if (level.isClientSide) return;

        if (blockEntity.canGrow()) {
            blockEntity.growthProgress++;

            if (blockEntity.growthProgress >= MAX_GROWTH_TIME) {
                blockEntity.harvestPlant((ServerLevel) level);
                blockEntity.growthProgress = 0;
            }

            blockEntity.setChanged();
        } else if (blockEntity.growthProgress > 0) {
            blockEntity.growthProgress = 0;
            blockEntity.setChanged();
        }
    }

    /**
     * Checks validity as well as presence, because stacks placed through setStackInSlot or loaded
     * from NBT do not pass through isItemValid.
     */
    private boolean canGrow() {
        ItemStack tool = inventory.getStackInSlot(SLOT_TOOL);
        ItemStack soil = inventory.getStackInSlot(SLOT_SOIL);
        ItemStack plant = inventory.getStackInSlot(SLOT_PLANT);

        return !tool.isEmpty() && !soil.isEmpty() && !plant.isEmpty() &&
                PlantUtils.isValidTool(tool) && PlantUtils.isValidSoil(soil) && PlantUtils.isValidPlant(plant);
    }

    private void harvestPlant(ServerLevel level) {
        ItemStack plantStack = inventory.getStackInSlot(SLOT_PLANT);
        ItemStack toolStack = inventory.getStackInSlot(SLOT_TOOL);
        ItemStack soilStack = inventory.getStackInSlot(SLOT_SOIL);

        if (plantStack.isEmpty()) return;

        // The plant item is mapped to its block so the saplings tag can choose between tree drops
        // and ordinary plant drops.
        Block block = Block.byItem(plantStack.getItem());
        BlockState state = block.defaultBlockState();

        List<ItemStack> drops;
        if (state.is(BlockTags.SAPLINGS)) {
            drops = new ArrayList<>(PlantUtils.getTreeDrops(plantStack, level, new Random(), worldPosition, toolStack));
        } else {
            drops = new ArrayList<>(PlantUtils.getPlantDrops(plantStack, level, worldPosition, toolStack));
        }

        // Each non-empty drop gains at most one extra item. With a multiplier of 1.3, nextFloat()
        // falls below 0.3 about 30% of the time. A multiplier of 1.0 or less never adds an item.
        float bonusMultiplier = PlantUtils.getBonusMultiplier(toolStack, soilStack);

        for (ItemStack drop : drops) {
            if (!drop.isEmpty()) {
                ItemStack bonusDrop = drop.copy();
                // The fraction above 1.0 is the chance of one extra item
                if (bonusMultiplier > 1.0f && level.random.nextFloat() < (bonusMultiplier - 1.0f)) {
                    bonusDrop.grow(1);
                }

                insertIntoOutputs(bonusDrop);
            }
        }

        // On each harvest, a damageable tool has a 10% chance of losing one point of durability.
        // When the tool breaks, the callback empties the tool slot, so canGrow fails on the next
        // tick.
        if (toolStack.isDamageableItem() && level.random.nextFloat() < 0.1f) {
            toolStack.hurtAndBreak(1, level, null, item -> {
                inventory.setStackInSlot(SLOT_TOOL, ItemStack.EMPTY);
            });
        }

        setChanged();
    }

    /**
     * Walks the output slots in order. An empty slot takes the whole stack. A slot with the same
     * stackable item is topped up to the smaller of the item's max stack size and 64. For example,
     * a slot holding 60 wheat plus 10 incoming becomes 64, and the remaining 6 move on to later
     * slots. Returns the leftover stack, or EMPTY when everything fit.
     */
    private ItemStack insertIntoOutputs(ItemStack stack) {
        for (int i = 0; i < outputHandler.getSlots(); i++) {
            ItemStack slotStack = outputHandler.getStackInSlot(i);

            if (slotStack.isEmpty()) {
                // The incoming stack object itself is stored, not a copy.
                outputHandler.setStackInSlot(i, stack);
                return ItemStack.EMPTY;
            } else if (slotStack.isStackable() && slotStack.getItem() == stack.getItem()) {
                int combined = slotStack.getCount() + stack.getCount();
                int max = Math.min(stack.getMaxStackSize(), 64);

                if (combined <= max) {
                    slotStack.setCount(combined);
                    outputHandler.setStackInSlot(i, slotStack);
                    return ItemStack.EMPTY;
                } else {
                    slotStack.setCount(max);
                    stack.setCount(combined - max);
                    outputHandler.setStackInSlot(i, slotStack);
                    // continue loop with remaining stack
                }
            }
        }

        return stack;
    }

    public int getGrowthProgress() {
        return growthProgress;
    }

    public int getMaxGrowthTime() {
        return MAX_GROWTH_TIME;
    }

    public ContainerData getContainerData() {
        return data;
    }

    /**
     * Only the three input slots are copied into a temporary SimpleContainer for
     * Containers.dropContents to spill. The output handler's contents are not part of it.
     */
    public void dropContents(Level level, BlockPos pos) {
        SimpleContainer container = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            container.setItem(i, inventory.getStackInSlot(i));
        }
        Containers.dropContents(level, pos, container);
    }

    /**
     * These keys must match the ones read in loadAdditional.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.put("Output", outputHandler.serializeNBT(registries));
        tag.putInt("GrowthProgress", growthProgress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        outputHandler.deserializeNBT(registries, tag.getCompound("Output"));
        // A missing key reads as 0 and a missing compound as an empty tag, so older or partial
        // saves load with no progress.
        growthProgress = tag.getInt("GrowthProgress");
    }

    /**
     * Reuses saveAdditional, so the client copy receives both inventories and the progress
     * counter.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        saveAdditional(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag and sent after the sendBlockUpdated calls
        // triggered by input changes.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.plantbox.plant_box");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        return new PlantBoxMenu(id, playerInventory, this);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public ItemStackHandler getOutputInventory() {
        return outputHandler;
    }
}
