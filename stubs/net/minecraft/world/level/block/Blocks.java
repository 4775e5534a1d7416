// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;

public class Blocks {
    private static final Properties P = Properties.of();
    public static final Block AIR = block(), FARMLAND = block(), SOUL_SAND = block(), SOUL_SOIL = block(), OAK_LOG = block(), OAK_LEAVES = block(), MANGROVE_LOG = block(), MANGROVE_LEAVES = block(),
            BAMBOO = block(), SUGAR_CANE = block(), CACTUS = block(), BROWN_MUSHROOM = block(), RED_MUSHROOM = block(), CRIMSON_FUNGUS = block(),
            WARPED_FUNGUS = block(), NETHER_WART = block(), DIRT = block(BlockTags.DIRT),
            COARSE_DIRT = block(BlockTags.DIRT), GRASS_BLOCK = block(BlockTags.DIRT), PODZOL = block(BlockTags.DIRT), MYCELIUM = block(BlockTags.DIRT),
            SAND = block(BlockTags.SAND), RED_SAND = block(BlockTags.SAND), OAK_SAPLING = tag(new SaplingBlock(P), BlockTags.SAPLINGS),
            MANGROVE_PROPAGULE = tag(new SaplingBlock(P), BlockTags.SAPLINGS),
            WHEAT = tag(new CropBlock(P, () -> Items.WHEAT), BlockTags.CROPS),
            CARROTS = tag(new CropBlock(P, () -> Items.CARROT), BlockTags.CROPS),
            POTATOES = tag(new CropBlock(P, () -> Items.POTATO), BlockTags.CROPS),
            BEETROOTS = tag(new CropBlock(P, () -> Items.BEETROOT) {
                protected String getAgeProperty() { return "age_3"; }
                public int getMaxAge() { return 3; }
            }, BlockTags.CROPS),
            MELON_STEM = tag(new StemBlock(P), BlockTags.CROPS);

    static {
        BuiltInRegistries.BLOCK.registerFields(Blocks.class);
    }

    private static Block block(TagKey<Block>... tags) { return tag(new Block(P), tags); }

    /**
     * Tag membership is set in code here, while the game fills block tags from data packs.
     */
    private static Block tag(Block block, TagKey<Block>... tags) {
        for (TagKey<Block> tag : tags) tag.add(block);
        return block;
    }
}
