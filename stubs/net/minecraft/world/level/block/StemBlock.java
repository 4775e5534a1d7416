// Host stand-in.
package net.minecraft.world.level.block;

public class StemBlock extends Block {
    /**
     * A plain name here; Minecraft's AGE is an integer block-state property.
     */
    public static final String AGE = "age";
    public static final int MAX_AGE = 7;

    public StemBlock(Properties properties) { super(properties); }
}
