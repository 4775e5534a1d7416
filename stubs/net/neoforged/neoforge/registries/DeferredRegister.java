// Host stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, this::addEntries); }

    /**
     * A repeated name is accepted here and registered twice later, whereas the real class throws
     * on a duplicate name.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        DeferredHolder<T, ?> holder = this instanceof Items ? (DeferredHolder<T, ?>) new DeferredItem<>(id) : new DeferredHolder<>(id);
        entries.put(holder, supplier);
        return (DeferredHolder<T, I>) holder;
    }

    private void addEntries(RegisterEvent event) {
        if (event.getRegistry() == registry) entries.forEach((holder, supplier) -> ((DeferredHolder<T, T>) holder).value = Registry.register(registry, holder.id, supplier.get()));
    }

    public static class Items extends DeferredRegister<Item> {
        private Items(String namespace) { super(Registries.ITEM, namespace); }
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return (DeferredItem<I>) super.register(name, supplier); }
    }
}
