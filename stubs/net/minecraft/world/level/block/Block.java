// Host stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    private BlockState defaultState = new BlockState(this, Map.of());

    /**
     * Properties are ignored in this stub, so strength and other settings have no effect.
     */
    public Block(Properties properties) { }
    /**
     * Returns an empty codec that cannot encode or decode anything.
     */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return new MapCodec<>(); }
    public static Block byItem(Item item) { return item instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR; }
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public String getDescriptionId() { return "block." + BuiltInRegistries.BLOCK.getKey(this).toString().replace(':', '.'); }
}
