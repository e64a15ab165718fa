// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: a view of one BuiltInRegistries registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

/**
 * Lookups only, unlike Forge's interface, which also registers and lists entries.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    @Nullable
    default V getValue(ResourceLocation id) {
        return BuiltInRegistries.registry(getRegistryKey()).get(id);
    }

    @Nullable
    default ResourceLocation getKey(V value) {
        return BuiltInRegistries.registry(getRegistryKey()).getKey(value);
    }
}
