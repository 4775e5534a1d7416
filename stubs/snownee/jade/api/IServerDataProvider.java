// Host stand-in.
package snownee.jade.api;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public interface IServerDataProvider<T> {
    void appendServerData(CompoundTag data, T accessor);
    ResourceLocation getUid();
}
