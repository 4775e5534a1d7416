// Host stand-in.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.*;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> dataProvider, Class<? extends BlockEntity> blockEntityClass);
}
