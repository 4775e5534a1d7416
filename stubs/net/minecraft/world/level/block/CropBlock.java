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
        registerDefaultState(getStateForAge(0));
    }

    protected String getAgeProperty() { return AGE; }
    public int getMaxAge() { return 7; }
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(getAgeProperty(), age); }

    /**
     * Adds exactly one produce item at full age, unlike the game, where loot tables decide the
     * drops.
     */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = new ArrayList<>(super.getDrops(state, params));
        if (state.getValue(getAgeProperty()) >= getMaxAge()) drops.add(new ItemStack(produce.get()));
        return drops;
    }
}
