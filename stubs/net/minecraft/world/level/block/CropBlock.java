// Host stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;

public class CropBlock extends Block {
    public static final String AGE = "age";
    private final Supplier<Item> produce;

    public CropBlock(Properties properties, Supplier<Item> produce) {
        super(properties);
        this.produce = produce;
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    public int getMaxAge() { return 7; }

    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = new ArrayList<>(super.getDrops(state, params));
        if (state.getValue(AGE) >= getMaxAge()) drops.add(new ItemStack(produce.get()));
        return drops;
    }
}
