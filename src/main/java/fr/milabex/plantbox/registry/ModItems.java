/*
 * Registers the placeable item for the plant box block in the "plantbox" namespace.
 */
package fr.milabex.plantbox.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("plantbox");

    /**
     * A plain BlockItem with default properties; the block is read lazily, when the supplier runs.
     */
    public static final DeferredItem<Item> PLANT_BOX = ITEMS.register("plant_box", () ->
            new BlockItem(ModBlocks.PLANT_BOX.get(), new Item.Properties()));
}
