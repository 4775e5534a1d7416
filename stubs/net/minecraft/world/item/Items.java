// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = item(), WHEAT = item(), BEETROOT = item(), BEETROOT_SEEDS = item(Blocks.BEETROOTS), TORCHFLOWER_SEEDS = item(), PITCHER_POD = item(),
            PUMPKIN_SEEDS = item(), IRON_HOE = hoe(250), GOLDEN_HOE = hoe(32), DIAMOND_HOE = hoe(1561),
            NETHERITE_HOE = hoe(2031), SHEARS = new ShearsItem(new Item.Properties().durability(238)),
            WHEAT_SEEDS = item(Blocks.WHEAT), CARROT = item(Blocks.CARROTS), POTATO = item(Blocks.POTATOES), MELON_SEEDS = item(Blocks.MELON_STEM),
            DIRT = item(Blocks.DIRT), FARMLAND = item(Blocks.FARMLAND), MYCELIUM = item(Blocks.MYCELIUM),
            OAK_SAPLING = item(Blocks.OAK_SAPLING), OAK_LOG = item(Blocks.OAK_LOG), OAK_LEAVES = item(Blocks.OAK_LEAVES),
            MANGROVE_PROPAGULE = item(Blocks.MANGROVE_PROPAGULE), MANGROVE_LOG = item(Blocks.MANGROVE_LOG), MANGROVE_LEAVES = item(Blocks.MANGROVE_LEAVES);

    static {
        BuiltInRegistries.ITEM.registerFields(Items.class);
    }

    private static Item item() { return new Item(new Item.Properties()); }
    private static Item item(Block block) { return new BlockItem(block, new Item.Properties()); }

    private static Item hoe(int durability) {
        Item hoe = new HoeItem(new Item.Properties().durability(durability));
        // Tag membership is set in code here; Minecraft fills the hoe tag from data-pack tag
        // files.
        ItemTags.HOES.add(hoe);
        return hoe;
    }
}
