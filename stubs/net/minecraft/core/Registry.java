// Host stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public void registerFields(Class<?> holder) {
        for (var field : holder.getFields()) {
            try {
                register(this, ResourceLocation.withDefaultNamespace(field.getName().toLowerCase()), (T) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Every registry falls back to minecraft:air here; in Minecraft only defaulted ones, such as
     * the item registry, do.
     */
    public T get(ResourceLocation id) { return byId.getOrDefault(id, byId.get(ResourceLocation.withDefaultNamespace("air"))); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
}
