// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: entries kept in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    /**
     * Minecraft's MappedRegistry registers by ResourceKey and rejects new entries once the
     * registry is frozen, while this one takes a plain id at any time.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override
    @Nullable
    public T get(@Nullable ResourceLocation id) {
        return id == null ? null : byId.get(id);
    }

    @Override
    @Nullable
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Map<ResourceLocation, T> entries() {
        return Collections.unmodifiableMap(byId);
    }
}
