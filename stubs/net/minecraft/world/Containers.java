// Host stand-in.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, SimpleContainer container) {
        // Adds stacks to level.drops instead of spawning item entities.
        for (int i = 0; i < container.getContainerSize(); i++) if (!container.getItem(i).isEmpty()) level.drops.add(container.getItem(i));
    }
}
