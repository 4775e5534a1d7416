// Host stand-in.
package net.minecraft.tags;

import net.minecraft.world.level.block.*;

public class BlockTags {
    public static final TagKey<Block> SAPLINGS = new TagKey<>(), CROPS = new TagKey<>(), FLOWERS = new TagKey<>(), DIRT = new TagKey<>(), SAND = new TagKey<>();
}
