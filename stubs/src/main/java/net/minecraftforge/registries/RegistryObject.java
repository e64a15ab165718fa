// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: a deferred entry. Lazy: the first get() builds it
// and registers it in BuiltInRegistries under its id; every get() returns that same instance.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey, Supplier<? extends T> factory) {
        this.id = id;
        this.registryKey = registryKey;
        this.factory = factory;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized T get() {
        if (value == null) {
            T built = factory.get();
            MappedRegistry<Object> registry = BuiltInRegistries.registry((ResourceKey) registryKey);
            registry.register(id, built);
            value = built;
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isPresent() {
        return value != null;
    }
}
