/*
 * Runs the mod outside the game and prints the outcome. A static block builds the registries and
 * the mod bus once. main then places a plant box, opens its menu, shift-clicks three argument
 * stacks in from the hotbar and ticks the level. It prints the player's leftovers, the box, Jade's
 * tooltip lines, the screen's draw calls, the box reloaded from its save and from its update
 * packet, and what breaking it drops. The tests match against this text.
 */
package fr.milabex.plantbox.example;

import fr.milabex.plantbox.PlantBox;
import fr.milabex.plantbox.blockentity.PlantBoxBlockEntity;
import fr.milabex.plantbox.compat.jade.PlantBoxJadePlugin;
import fr.milabex.plantbox.registry.*;

import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import snownee.jade.api.*;

// Plays the game's and Jade's part; its arguments are in the README.
public class PlantBoxExample {
    // Loading: the mod's classes get the mod bus, which then posts the game's events.
    static {
        // Set before anything logs, since Log4j reads this property when it first builds its
        // context.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        BuiltInRegistries.bootStrap();
        IEventBus bus = BusBuilder.builder().build();
        new PlantBox(bus);
        new PlantBox.Client(bus);
        // Blocks are posted first, since the plant_box item is a BlockItem of the registered
        // block.
        List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU).forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new RegisterMenuScreensEvent());
    }

    public static ItemStack stack(String arg) {
        // Appending *1 supplies a default count: wheat_seeds*5 splits into wheat_seeds, 5, 1, and
        // dirt splits into dirt, 1. A non-numeric count throws NumberFormatException.
        String[] id = (arg + "*1").split("\\*");
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id[0])), Integer.parseInt(id[1]));
    }

    static String contents(PlantBoxBlockEntity box) {
        // All three input slots are kept, so an empty one shows as 0 minecraft:air; only non-empty
        // output slots are listed.
        return IntStream.range(0, 3).mapToObj(box.getInventory()::getStackInSlot).toList() + " at " + box.getGrowthProgress()
                + "\nOutputs: " + IntStream.range(0, 15).mapToObj(box.getOutputInventory()::getStackInSlot).filter(s -> !s.isEmpty()).toList();
    }

    static String reload(PlantBoxBlockEntity box, CompoundTag tag) {
        // A fresh entity at the same position loads the tag, so the printed result comes from the
        // data alone and the live box is untouched.
        PlantBoxBlockEntity copy = ModBlockEntities.PLANT_BOX.get().create(box.getBlockPos(), box.getBlockState());
        copy.loadWithComponents(tag, null);
        return contents(copy);
    }

    public static void main(String[] args) {
        // Arguments are three input stacks, a tick count, then an optional seed that makes runs
        // repeatable.
        ServerLevel level = new ServerLevel(args.length > 4 ? Long.parseLong(args[4]) : new Random().nextLong());
        Player player = new Player(level);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, ModBlocks.PLANT_BOX.get().defaultBlockState(), 3);
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
        for (int i = 0; i < 3; i++) {
            player.getInventory().setItem(i, stack(args[i]));
            // Menu slot 45 + i is hotbar slot i, after the 18 box slots and 27 main inventory
            // slots. With wheat_seeds*5, 4 seeds stay behind.
            player.containerMenu.quickMoveStack(player, 45 + i);
        }
        PlantBoxBlockEntity box = (PlantBoxBlockEntity) level.getBlockEntity(pos);
        for (int tick = 0; tick < Integer.parseInt(args[3]); tick++) level.tickBlockEntities();

        System.out.println("Player kept: " + IntStream.range(0, 36).mapToObj(player.getInventory()::getItem).filter(s -> !s.isEmpty()).toList());
        System.out.println("Inputs: " + contents(box));
        BlockAccessor accessor = new BlockAccessor(level, box, new CompoundTag());
        IWailaPlugin jade = new PlantBoxJadePlugin();
        // Server data is written into the accessor before the client tooltips below read it.
        jade.register((provider, type) -> {
            if (type.isInstance(box)) provider.appendServerData(accessor.getServerData(), accessor);
        });
        jade.registerClient((provider, type) -> {
            // Each line prints with its colour as six hex digits, e.g. Growth: 50.0% (#FFFF00).
            if (type.isInstance(box.getBlockState().getBlock())) provider.appendTooltip(line -> System.out.printf(
                    "Jade: %s (#%06X)%n", line.getString(), line.getStyle().getColor()), accessor, null);
        });
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        buffer.writeBlockPos(pos);
        GuiGraphics graphics = new GuiGraphics();
        MenuScreens.ScreenConstructor screen = MenuScreens.SCREENS.get(ModMenuTypes.PLANT_BOX.get());
        // A 427 x 240 window centres the 176 x 166 image at 125, 37, so the arrow is drawn at 173,
        // 72.
        screen.create(ModMenuTypes.PLANT_BOX.get().create(2, player.getInventory(), buffer), player.getInventory(), null).render(427, 240, graphics);
        System.out.println("Screen: " + graphics);
        System.out.println("Reloaded from save: " + reload(box, box.saveWithoutMetadata(null)));
        System.out.println("Reloaded from update packet: " + reload(box, ((ClientboundBlockEntityDataPacket) box.getUpdatePacket()).getTag()));
        level.destroyBlock(pos, true);
        // Breaking runs onRemove, which drops the contents, and then the entity is removed, so
        // stillValid turns false.
        System.out.println("Broken. Menu still valid: " + player.containerMenu.stillValid(player) + ", dropped: " + level.drops);
    }
}
