/*
 * Registers the plant box menu type; the client-side factory rebuilds the menu from a block
 * position sent along with the open request.
 */
package fr.milabex.plantbox.registry;

import fr.milabex.plantbox.container.PlantBoxMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "plantbox");

    /**
     * The extra data is read as a BlockPos first, so whatever opens this menu on the server must
     * write the block position into that buffer.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<PlantBoxMenu>> PLANT_BOX =
            MENU_TYPES.register("plant_box", () ->
                    IMenuTypeExtension.create((windowId, inv, data) ->
                            new PlantBoxMenu(windowId, inv, data.readBlockPos())));
}
