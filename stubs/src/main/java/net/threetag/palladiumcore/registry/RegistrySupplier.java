// Stand-in for PalladiumCore's net.threetag.palladiumcore.registry.RegistrySupplier: a registered entry, built and
// registered on the first get() (memoized).
package net.threetag.palladiumcore.registry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistrySupplier<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<T> factory;
    private T value;

    RegistrySupplier(ResourceLocation id, Supplier<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    @Override
    public T get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
