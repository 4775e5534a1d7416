// Host stand-in.
package net.minecraft.world.level.block;

public class SaplingBlock extends Block {
    public SaplingBlock(Properties properties) { super(properties); }
}
