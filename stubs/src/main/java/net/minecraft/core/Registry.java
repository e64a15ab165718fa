// Stand-in for Minecraft's net.minecraft.core.Registry: id-to-entry lookup.
package net.minecraft.core;

import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface Registry<T> {
    @Nullable
    T get(@Nullable ResourceLocation id);

    @Nullable
    ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    Map<ResourceLocation, T> entries();
}
