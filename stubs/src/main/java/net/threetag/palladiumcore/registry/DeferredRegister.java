// Stand-in for PalladiumCore's net.threetag.palladiumcore.registry.DeferredRegister: entries of one registry under a
// mod id; register() builds them in order into BuiltInRegistries (each get() is lazy too, so order never matters).
package net.threetag.palladiumcore.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<? extends Registry<T>> key;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, ResourceKey<? extends Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<? extends Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<R> supplier) {
        ResourceLocation location = new ResourceLocation(modId, id);
        RegistrySupplier<R> entry = new RegistrySupplier<>(location, () -> BuiltInRegistries.registry(key).register(location, supplier.get()));
        entries.add(entry);
        return entry;
    }

    public void register() {
        entries.forEach(RegistrySupplier::get);
    }
}
