// Host stand-in.
package snownee.jade.api;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public record BlockAccessor(Level getLevel, BlockEntity getBlockEntity, CompoundTag getServerData) {
}
