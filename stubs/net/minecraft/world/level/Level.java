// Host stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;

public class Level {
    public final boolean isClientSide;
    public final Random random;
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Runnable> tickers = new HashMap<>();

    protected Level(boolean isClientSide, long seed) { this.isClientSide = isClientSide; random = new Random(seed); }
    /**
     * Always null in this stub, while the game always gives a registry lookup.
     */
    public HolderLookup.Provider registryAccess() { return null; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Does nothing here, while the game sends the change on to clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public void tickBlockEntities() { List.copyOf(tickers.values()).forEach(Runnable::run); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); tickers.remove(pos); }

    /**
     * The flags are ignored and true is always returned, unlike the game, which can return false
     * and also runs neighbour updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.onRemove(this, pos, state, false);
        if (state.getBlock() instanceof BaseEntityBlock block && getBlockEntity(pos) == null) {
            BlockEntity blockEntity = block.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
            BlockEntityTicker ticker = block.getTicker(this, state, blockEntity.getType());
            if (ticker != null) tickers.put(pos, () -> ticker.tick(this, pos, state, blockEntity));
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // Drops are collected in the drops list instead of being spawned as item entities in the
        // world.
        if (dropBlock) drops.addAll(getBlockState(pos).getDrops(new LootParams.Builder((ServerLevel) this)));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }
}
