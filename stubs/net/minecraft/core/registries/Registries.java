// Host stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Holds registries here, where Minecraft holds registry keys.
 */
public class Registries extends BuiltInRegistries {
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>();
    public static final Registry<MenuType<?>> MENU = new Registry<>();
}
