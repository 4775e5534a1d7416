// Host stand-in.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int x, int y, int z) {
    public Vec3 getCenter() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }
}
