// Stand-in for Palladium's net.threetag.palladium.util.property.PalladiumProperty: a typed value named by its key,
// stored per entity (EntityPropertyHandler) or per ability instance; parsed from / written to JSON by its subclass.
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import net.minecraft.world.entity.Entity;

public abstract class PalladiumProperty<T> {
    private final String key;

    public PalladiumProperty(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract T fromJSON(JsonElement json);

    public abstract JsonElement toJSON(T value);

    // plain: toJSON for a value of unchecked type (e.g. from getAll())
    @SuppressWarnings("unchecked")
    public JsonElement toJSONUnchecked(Object value) {
        return toJSON((T) value);
    }

    // the entity's value; null when not registered on it
    public T get(Entity entity) {
        return EntityPropertyHandler.getHandler(entity).map(h -> h.get(this)).orElse(null);
    }

    // stores the entity's value; nothing happens when not registered on it
    public void set(Entity entity, T value) {
        EntityPropertyHandler.getHandler(entity).ifPresent(h -> h.set(this, value));
    }

    public PalladiumProperty<T> sync(SyncType syncType) {
        return this;
    }

    public PalladiumProperty<T> configurable(String description) {
        return this;
    }

    public PalladiumProperty<T> disablePersistence() {
        return this;
    }

    @Override
    public String toString() {
        return key;
    }
}
