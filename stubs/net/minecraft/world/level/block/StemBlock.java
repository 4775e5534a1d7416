// Host stand-in.
package net.minecraft.world.level.block;

public class StemBlock extends Block {
    public static final String AGE = "age";

    public StemBlock(Properties properties) { super(properties); }
}
