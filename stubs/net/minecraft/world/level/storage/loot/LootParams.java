// Host stand-in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) { }
        /**
         * The parameter is discarded in this stub.
         */
        public <T> Builder withParameter(LootContextParam<T> parameter, T value) { return this; }
    }
}
