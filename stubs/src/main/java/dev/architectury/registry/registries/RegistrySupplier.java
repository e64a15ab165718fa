// Stand-in for Architectury's dev.architectury.registry.registries.RegistrySupplier: a registered entry.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}
