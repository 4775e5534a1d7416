// Host stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The game's default is PASS, not SUCCESS as in this stub.
        return InteractionResult.SUCCESS;
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    /**
     * Gives one of the block's own item, or nothing, instead of rolling the block's loot table as
     * the game does.
     */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        ItemStack stack = new ItemStack(Item.BY_BLOCK.get(state.getBlock()));
        return stack.isEmpty() ? List.of() : List.of(stack);
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }
        public Properties strength(float strength) { return this; }
    }
}
