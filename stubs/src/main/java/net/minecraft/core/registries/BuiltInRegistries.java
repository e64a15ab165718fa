// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the one store of every registry,
// vanilla and modded (Forge, PalladiumCore, Architectury and Palladium registers all fill it).
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, MappedRegistry<?>> REGISTRIES = new HashMap<>();

    private BuiltInRegistries() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key.location(), k -> new MappedRegistry<>());
    }
}
