/*
 * Mod entry point: the constructor binds the four deferred registers to the mod bus, and the
 * client-only nested class maps the plant box menu type to its screen.
 */
package fr.milabex.plantbox;

import fr.milabex.plantbox.client.PlantBoxScreen;
import fr.milabex.plantbox.registry.ModBlockEntities;
import fr.milabex.plantbox.registry.ModBlocks;
import fr.milabex.plantbox.registry.ModItems;
import fr.milabex.plantbox.registry.ModMenuTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod("plantbox")
public class PlantBox {

    /**
     * Binding must happen before the bus posts RegisterEvent, or these entries are never created.
     */
    public PlantBox(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
    }

    @Mod(value = "plantbox", dist = Dist.CLIENT)
    public static class Client {

        public Client(IEventBus modEventBus) {
            // Any opened menu of this type gets a PlantBoxScreen built through this constructor
            // reference.
            modEventBus.addListener(RegisterMenuScreensEvent.class, event ->
                    event.register(ModMenuTypes.PLANT_BOX.get(), PlantBoxScreen::new));
        }
    }
}
