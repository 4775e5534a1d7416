/*
 * Block side of the plant box. It creates a PlantBoxBlockEntity and gives it a ticker on the
 * server only. It opens the entity's menu on use and drops its contents when a different block
 * replaces it.
 */
package fr.milabex.plantbox.block;

import com.mojang.serialization.MapCodec;

import fr.milabex.plantbox.blockentity.PlantBoxBlockEntity;
import fr.milabex.plantbox.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PlantBoxBlock extends BaseEntityBlock {
    public static final MapCodec<PlantBoxBlock> CODEC = simpleCodec(PlantBoxBlock::new);

    public PlantBoxBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the block's model to
        // render.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PlantBoxBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper gives null unless type is the plant box type, so only plant box
        // entities tick, and only on the server.
        return level.isClientSide ? null : createTickerHelper(type, ModBlockEntities.PLANT_BOX.get(), PlantBoxBlockEntity::serverTick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof PlantBoxBlockEntity plantBox) {
            // The position goes along so that the client menu can find this block entity.
            player.openMenu(plantBox, pos);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change within the same block keeps the contents. They must drop before
        // super.onRemove removes the block entity.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof PlantBoxBlockEntity plantBox) {
            plantBox.dropContents(level, pos);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
