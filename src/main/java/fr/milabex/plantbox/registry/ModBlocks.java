/*
 * Registers the mod's blocks under the plantbox namespace. The only entry is plant_box, with
 * hardness and blast resistance 2.5.
 */
package fr.milabex.plantbox.registry;

import fr.milabex.plantbox.block.PlantBoxBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "plantbox");

    /**
     * The supplier runs on the block RegisterEvent; PLANT_BOX.get() fails before then.
     */
    public static final DeferredHolder<Block, PlantBoxBlock> PLANT_BOX = BLOCKS.register("plant_box", () ->
            new PlantBoxBlock(BlockBehaviour.Properties.of().strength(2.5f)));
}
