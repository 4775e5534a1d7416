// Host stand-in.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.*;

/**
 * Queues block positions only, not bytes.
 */
public class RegistryFriendlyByteBuf {
    private final Deque<BlockPos> values = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) { values.add(pos); }
    public BlockPos readBlockPos() { return values.remove(); }
}
