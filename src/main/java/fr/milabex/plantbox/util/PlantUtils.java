/*
 * Classifies item stacks as tools, soils or plants and computes what one harvest yields.
 * Block-based plants roll their own block loot table against a fully grown state, non-block items
 * get the stack back plus a fixed random yield, and saplings give logs and leaf loot found by
 * naming convention. getBonusMultiplier adds tool and soil bonuses to a base of 1.0. Nothing is
 * kept between calls; randomness comes from the level or the passed Random.
 */
package fr.milabex.plantbox.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class PlantUtils {

    /**
     * True for any HoeItem or ShearsItem, or any item tagged as a hoe even if it is not a HoeItem;
     * empty stacks are rejected first.
     */
    public static boolean isValidTool(ItemStack stack) {
        if (stack.isEmpty()) return false;
        return stack.getItem() instanceof HoeItem ||
                stack.getItem() instanceof ShearsItem ||
                stack.is(ItemTags.HOES);
    }

    /**
     * Only block items qualify: the block must be one of the listed soils or carry the dirt or
     * sand tag on its default state, so other tagged dirt or sand blocks pass too.
     */
    public static boolean isValidSoil(ItemStack stack) {
        if (stack.isEmpty()) return false;

        if (stack.getItem() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            return block == Blocks.DIRT ||
                    block == Blocks.COARSE_DIRT ||
                    block == Blocks.FARMLAND ||
                    block == Blocks.GRASS_BLOCK ||
                    block == Blocks.PODZOL ||
                    block == Blocks.MYCELIUM ||
                    block == Blocks.SAND ||
                    block == Blocks.RED_SAND ||
                    block == Blocks.SOUL_SAND ||
                    block == Blocks.SOUL_SOIL ||
                    block.defaultBlockState().is(BlockTags.DIRT) ||
                    block.defaultBlockState().is(BlockTags.SAND);
        }
        return false;
    }

    public static boolean isValidPlant(ItemStack stack) {
        if (stack.isEmpty()) return false;

        // These items are accepted outright, before any block check.
        if (stack.is(Items.WHEAT_SEEDS) ||
                stack.is(Items.BEETROOT_SEEDS) ||
                stack.is(Items.MELON_SEEDS) ||
                stack.is(Items.PUMPKIN_SEEDS) ||
                stack.is(Items.CARROT) ||
                stack.is(Items.POTATO) ||
                stack.is(Items.TORCHFLOWER_SEEDS) ||
                stack.is(Items.PITCHER_POD)) {
            return true;
        }

        // Other block items pass if the block is a sapling, crop or stem by class or tag, is
        // tagged as a flower, or is one of the listed special plants.
        if (stack.getItem() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            BlockState state = block.defaultBlockState();

            return block instanceof SaplingBlock ||
                    block instanceof CropBlock ||
                    block instanceof StemBlock ||
                    state.is(BlockTags.SAPLINGS) ||
                    state.is(BlockTags.CROPS) ||
                    state.is(BlockTags.FLOWERS) ||
                    block == Blocks.BAMBOO ||
                    block == Blocks.SUGAR_CANE ||
                    block == Blocks.CACTUS ||
                    block == Blocks.BROWN_MUSHROOM ||
                    block == Blocks.RED_MUSHROOM ||
                    block == Blocks.CRIMSON_FUNGUS ||
                    block == Blocks.WARPED_FUNGUS ||
                    block == Blocks.NETHER_WART;
        }

        return false;
    }

    /**
     * For a block item, the block's loot table is rolled against its mature state at the given
     * position with the given tool; if none of the drops is the planted item, a copy of the plant
     * stack is added, so the result always holds something to replant. Any exception during loot
     * evaluation falls back to just that copy.
     */
    public static List<ItemStack> getPlantDrops(ItemStack plantStack, ServerLevel level, BlockPos pos, ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();

        if (plantStack.getItem() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            BlockState matureState = getMatureBlockState(block);

            try {
                // An empty tool is passed as ItemStack.EMPTY so the TOOL parameter is always
                // present.
                LootParams.Builder builder = new LootParams.Builder(level)
                        .withParameter(LootContextParams.ORIGIN, pos.getCenter())
                        .withParameter(LootContextParams.TOOL, tool.isEmpty() ? ItemStack.EMPTY : tool)
                        .withParameter(LootContextParams.BLOCK_STATE, matureState);

                drops.addAll(matureState.getDrops(builder));

                if (drops.stream().noneMatch(stack -> stack.is(plantStack.getItem()))) {
                    drops.add(plantStack.copy());
                }
            } catch (Exception e) {
                // Fallback si les loot tables ne fonctionnent pas
                drops.add(plantStack.copy());
            }
        } else {
            // Non-block items return a copy of themselves, plus a random extra for four specific
            // items.
            drops.add(plantStack.copy());

            // Drops spécifiques pour les items
            if (plantStack.is(Items.WHEAT_SEEDS)) {
                // nextInt(2) + 1 yields 1 or 2 wheat; the three branches below use nextInt(4) + 1
                // for 1 to 4.
                drops.add(new ItemStack(Items.WHEAT, level.random.nextInt(2) + 1));
            } else if (plantStack.is(Items.BEETROOT_SEEDS)) {
                drops.add(new ItemStack(Items.BEETROOT, level.random.nextInt(4) + 1));
            } else if (plantStack.is(Items.CARROT)) {
                drops.add(new ItemStack(Items.CARROT, level.random.nextInt(4) + 1));
            } else if (plantStack.is(Items.POTATO)) {
                drops.add(new ItemStack(Items.POTATO, level.random.nextInt(4) + 1));
            }
        }

        return drops;
    }

    /**
     * Derives the tree name from the description id: "block.minecraft.oak_sapling" splits on dots
     * to "oak_sapling", then a trailing _sapling or _propagule is removed, giving "oak". Logs and
     * leaves are looked up in the namespace of the mod that created the item.
     */
    public static List<ItemStack> getTreeDrops(ItemStack saplingStack, ServerLevel level, Random random, BlockPos pos, ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();

        String[] idList = saplingStack.getItem().getDescriptionId().split("\\.");
        // An id made only of dots splits into an empty array; no drops are returned then.
        if (idList.length == 0) return drops;
        String id = idList[idList.length - 1];
        String modId = saplingStack.getItem().getCreatorModId(saplingStack);
        String tree = id.replaceAll("_(sapling|propagule)$", "");

        System.out.println(id);
        System.out.println(modId);
        System.out.println(tree + "_log");
        System.out.println(tree + "_leaves");

        // Looks up "<modId>:<tree>_log"; nextInt(3) + 2 gives 2 to 4 logs. An unknown key resolves
        // to air in the item registry, and the stack is added either way.
        Item logItem = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(modId, tree + "_log"));
        ItemStack logItemStack = new ItemStack(logItem);
        logItemStack.setCount(random.nextInt(3) + 2);
        drops.add(logItemStack);
        Item leafItem = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(modId, tree + "_leaves"));
        // The leaves' loot table is rolled with the same tool, so any tool conditions in that
        // table apply.
        if (leafItem instanceof BlockItem leafBlockItem) {
            BlockState leafBlockState = leafBlockItem.getBlock().defaultBlockState();
            LootParams.Builder builder = new LootParams.Builder(level)
                    .withParameter(LootContextParams.ORIGIN, pos.getCenter())
                    .withParameter(LootContextParams.TOOL, tool.isEmpty() ? ItemStack.EMPTY : tool)
                    .withParameter(LootContextParams.BLOCK_STATE, leafBlockState);

            drops.addAll(leafBlockState.getDrops(builder));
        }

        // Fallback final si aucun type d'arbre déterminé
        if (logItem.equals(Items.AIR) && !leafItem.equals(Items.AIR)) {
            logItem = Items.OAK_LOG;
            logItemStack = new ItemStack(logItem);
            logItemStack.setCount(random.nextInt(3) + 2);
            drops.add(logItemStack);
        }

        return drops;
    }

    /**
     * Crops go to getStateForAge(getMaxAge()) and stems get AGE set to MAX_AGE; other blocks, or
     * any exception, keep the default state, so saplings and flowers drop as placed.
     */
    private static BlockState getMatureBlockState(Block block) {
        BlockState state = block.defaultBlockState();

        if (block instanceof CropBlock cropBlock) {
            try {
                return cropBlock.getStateForAge(cropBlock.getMaxAge());
            } catch (Exception e) {
                return state;
            }
        } else if (block instanceof StemBlock) {
            try {
                return state.setValue(StemBlock.AGE, StemBlock.MAX_AGE);
            } catch (Exception e) {
                return state;
            }
        }

        return state;
    }

    /**
     * Example: a diamond hoe on mycelium gives 1.0 + 0.25 + 0.15 = 1.4. Tools are matched by exact
     * item, so any other tool adds nothing; the highest result is 1.45, from netherite on
     * mycelium.
     */
    public static float getBonusMultiplier(ItemStack tool, ItemStack soil) {
        float multiplier = 1.0f;

        // Bonus selon l'outil
        if (tool.getItem() == Items.NETHERITE_HOE) {
            multiplier += 0.3f;
        } else if (tool.getItem() == Items.DIAMOND_HOE) {
            multiplier += 0.25f;
        } else if (tool.getItem() == Items.IRON_HOE) {
            multiplier += 0.15f;
        } else if (tool.getItem() == Items.GOLDEN_HOE) {
            multiplier += 0.2f;
        }

        // Bonus selon le sol
        if (soil.getItem() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            if (block == Blocks.FARMLAND || block == Blocks.PODZOL) {
                multiplier += 0.1f;
            } else if (block == Blocks.MYCELIUM) {
                multiplier += 0.15f;
            }
        }
        return multiplier;
    }

}
