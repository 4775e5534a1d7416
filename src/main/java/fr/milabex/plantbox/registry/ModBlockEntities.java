/*
 * Registers a block-entity type under the "plantbox" namespace, binding the PlantBoxBlockEntity
 * constructor to the plant box block.
 */
package fr.milabex.plantbox.registry;

import fr.milabex.plantbox.blockentity.PlantBoxBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "plantbox");

    /**
     * The supplier runs only when the register fires, so ModBlocks.PLANT_BOX must be resolvable by
     * then; the built type is valid for that single block only.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PlantBoxBlockEntity>> PLANT_BOX =
            BLOCK_ENTITIES.register("plant_box", () ->
                    BlockEntityType.Builder.of(PlantBoxBlockEntity::new, ModBlocks.PLANT_BOX.get())
                            .build(null));
}
