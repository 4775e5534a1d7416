/*
 * Tests the plant box mostly through the example's printed text. Three runs shared by several
 * tests are made once at class load, and other tests run the example with their own arguments;
 * each matches a regex against the output. The remaining tests build a box in a fresh seeded level
 * and check it directly, one of them through reflection.
 */
package fr.milabex.plantbox;

import static fr.milabex.plantbox.util.PlantUtils.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import fr.milabex.plantbox.blockentity.PlantBoxBlockEntity;
import fr.milabex.plantbox.example.PlantBoxExample;
import fr.milabex.plantbox.registry.*;

import java.io.*;
import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class PlantBoxTest {
    /**
     * Class loading runs these three, all with seed 1. GROWING takes in one of five seeds and
     * grows for 300 ticks. IDLE ends with no tool, so nothing grows. HARVESTED runs for 600 ticks.
     */
    static final String GROWING = run("iron_hoe farmland wheat_seeds*5 300 1"), IDLE = run("dirt farmland wheat_seeds 300 1"),
            HARVESTED = run("iron_hoe farmland wheat_seeds 600 1");
    /**
     * Starts with a bracket, so callers prefix a backslash to match it literally.
     */
    static final String INPUTS = "[1 minecraft:iron_hoe, 1 minecraft:farmland, 1 minecraft:wheat_seeds] at 300\n";

    // What the start prints for these arguments.
    static String run(String args) {
        PrintStream out = System.out;
        // A UTF-8 capture keeps the tooltip's bar and emoji characters intact for matching.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        PlantBoxExample.main(args.split(" "));
        System.setOut(out);
        return printed.toString(UTF_8);
    }

    static void has(String printed, String regex) {
        // (?s) lets .* cross newlines, and the surrounding .* turn the whole-string matches() into
        // a search. The printed text serves as the failure message.
        assertTrue(printed.matches("(?s).*" + regex + ".*"), printed);
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own level.
     */
    final ServerLevel level = new ServerLevel(1);
    final BlockPos pos = new BlockPos(0, 0, 0);

    PlantBoxBlockEntity box(Item... inputs) {
        level.setBlock(pos, ModBlocks.PLANT_BOX.get().defaultBlockState(), 3);
        PlantBoxBlockEntity box = (PlantBoxBlockEntity) level.getBlockEntity(pos);
        // Slots fill in argument order: tool, soil, plant.
        for (int i = 0; i < inputs.length; i++) box.getInventory().setStackInSlot(i, new ItemStack(inputs[i]));
        return box;
    }

    @Test
    void load() {
        assertSame(ModBlocks.PLANT_BOX.get(), ((BlockItem) PlantBoxExample.stack("plantbox:plant_box").getItem()).getBlock());
    }

    @Test
    void placeAndTick() {
        has(GROWING, "Inputs: \\" + INPUTS);
    }

    @Test
    void openAndFill() {
        has(GROWING, "kept: \\[4 minecraft:wheat_seeds]");
        // The tool slot refuses dirt, so dirt lands in the soil slot. Farmland then finds no free
        // matching slot and stays with the player.
        has(IDLE, "kept: \\[1 minecraft:farmland]\nInputs: \\[0 minecraft:air, 1 minecraft:dirt, 1 minecraft:wheat_seeds] at 0");
        // The tool slot refuses dirt, so all 5 come back.
        assertEquals(5, box().getInventory().insertItem(0, new ItemStack(DIRT, 5), false).getCount());
    }

    @Test
    void growAndHarvest() {
        // After the harvest, progress is back at 0; [],] matches the bracket or comma after the
        // wheat.
        has(HARVESTED, "at 0\n.*Outputs: \\[.*\\d minecraft:wheat[],]");
        // Without a fifth argument the seed is random, so counts are matched loosely.
        has(run("shears dirt oak_sapling 600"), "Outputs: \\[[234] minecraft:oak_log, 1 minecraft:oak_leaves]");
        has(run("shears dirt mangrove_propagule 600"), "mangrove_log, 1 minecraft:mangrove_leaves]");
        has(run("shears dirt beetroot_seeds 600"), "Outputs: \\[.*minecraft:beetroot[],]");
    }

    @Test
    void screen() {
        // At 50% progress the arrow is 12 wide; when idle it is 0 wide.
        has(GROWING, " 176,0 12x17");
        has(IDLE, " 176,0 0x17");
    }

    @Test
    void saveAndReload() {
        has(GROWING, "save: \\" + INPUTS + ".*packet: \\" + INPUTS);
        // With seed 1 the harvest leaves exactly 1 seed and 2 wheat.
        has(HARVESTED, "save: .*\nOutputs: \\[1 minecraft:wheat_seeds, 2 minecraft:wheat]");
    }

    @Test
    void breakDrops() {
        has(GROWING, "valid: false, dropped: \\[1 plantbox:plant_box, 1 minecraft:iron_hoe, 1 minecraft:farmland, 1 minecraft:wheat_seeds]");
    }

    @Test
    void jadeTooltip() {
        has(GROWING, "Jade: Growth: 50.0% \\(#FFFF00\\)\nJade: │█{10}░{10}│ \\(#FFFF00\\)\nJade: 🔧 item.minecraft.iron_hoe");
        has(IDLE, "Jade: Not growing \\(#808080\\)\nJade: 🟫 block.minecraft.dirt");
    }

    @Test
    void plantRules() {
        assertTrue(isValidTool(new ItemStack(SHEARS)) && isValidSoil(new ItemStack(MYCELIUM)) && isValidPlant(new ItemStack(PITCHER_POD)));
        assertFalse(isValidSoil(new ItemStack(OAK_LOG)) || isValidPlant(new ItemStack(WHEAT)));
        assertEquals(1.45f, getBonusMultiplier(new ItemStack(NETHERITE_HOE), new ItemStack(MYCELIUM)), 1e-6);
        assertEquals(1f, getBonusMultiplier(new ItemStack(SHEARS), new ItemStack(DIRT)), 1e-6);
    }

    @Test
    void outputsMergeUpTo64() throws Exception {
        PlantBoxBlockEntity box = box();
        // insertIntoOutputs is private, so the test reaches it by reflection.
        Method insert = PlantBoxBlockEntity.class.getDeclaredMethod("insertIntoOutputs", ItemStack.class);
        insert.setAccessible(true);
        box.getOutputInventory().setStackInSlot(0, new ItemStack(WHEAT, 60));
        insert.invoke(box, new ItemStack(WHEAT, 10));
        // 60 + 10 wheat fills slot 0 to 64 and puts the other 6 in slot 1.
        assertEquals("6 minecraft:wheat", box.getOutputInventory().getStackInSlot(1).toString());
        for (int i = 2; i < 15; i++) insert.invoke(box, new ItemStack(DIRT, 64));
        // Dirt has filled slots 2 to 14, leaving no room, so all 3 come back.
        assertEquals(3, ((ItemStack) insert.invoke(box, new ItemStack(DIRT, 3))).getCount());
    }

    @Test
    void toolWearsOutAndLeaves() {
        PlantBoxBlockEntity box = box(GOLDEN_HOE, FARMLAND, WHEAT_SEEDS);
        // The bound makes a tool that never wears out fail the test instead of looping forever.
        for (int i = 0; i < 600000 && !box.getInventory().getStackInSlot(0).isEmpty(); i++) level.tickBlockEntities();
        assertTrue(box.getInventory().getStackInSlot(0).isEmpty());
    }

    @Test
    void progressResetsWhenInputGoes() {
        PlantBoxBlockEntity box = box(IRON_HOE, DIRT, POTATO);
        for (int i = 0; i < 10; i++) level.tickBlockEntities();
        // Taking the soil out mid-growth resets progress on the next tick.
        box.getInventory().setStackInSlot(1, ItemStack.EMPTY);
        level.tickBlockEntities();
        assertEquals(0, box.getGrowthProgress());
    }

    @Test
    void jadeColourBandsAndEmpty() {
        // 149 ticks read 24.8%, still red; 150 ticks reach 25.0% and turn orange; 75.0% already
        // shows light green.
        has(run("iron_hoe farmland wheat_seeds 149 1"), "24.8% \\(#FF0000");
        has(run("iron_hoe farmland wheat_seeds 150 1"), "25.0% \\(#FFA500");
        has(run("iron_hoe farmland wheat_seeds 450 1"), "75.0% \\(#90EE90");
        // Wheat fits no input, so the box stays empty and the tool line says Empty in red.
        has(run("wheat wheat wheat 0"), "Jade: Not growing \\(#808080\\)\nJade: Empty \\(#FF0000");
    }

    @Test
    void quickMoveTakesOutputs() {
        Player player = new Player(level);
        PlantBoxBlockEntity box = box();
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
        box.getOutputInventory().setStackInSlot(0, new ItemStack(WHEAT, 7));
        // Menu slot 3 is output 0. Player slots are scanned from the end, so the wheat lands in
        // hotbar slot 8.
        player.containerMenu.quickMoveStack(player, 3);
        assertEquals("7 minecraft:wheat", player.getInventory().getItem(8).toString());
    }
}
