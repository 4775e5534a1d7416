// Host stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    /**
     * Only loads the Blocks and Items classes.
     */
    public static void bootStrap() { List.of(Blocks.AIR, Items.AIR); }
}
