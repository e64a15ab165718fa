// Stand-in for Architectury's dev.architectury.registry.registries.DeferredRegister: entries of one registry under a
// mod id; register() puts them into BuiltInRegistries (each get() builds and registers lazily, memoized).
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        ResourceLocation location = new ResourceLocation(modId, id);
        RegistrySupplier<R> entry = new RegistrySupplier<>() {
            private R value;

            @Override
            public R get() {
                // The first get() registers the entry, even before register() runs. In
                // Architectury, a get() alone registers nothing.
                if (value == null) {
                    value = BuiltInRegistries.registry(key).register(location, supplier.get());
                }
                return value;
            }
        };
        entries.add(entry);
        return entry;
    }

    public void register() {
        entries.forEach(RegistrySupplier::get);
    }
}
