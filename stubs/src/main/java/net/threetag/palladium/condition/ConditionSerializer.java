// Stand-in for Palladium's net.threetag.palladium.condition.ConditionSerializer: builds a Condition from its JSON
// object; its properties are the JSON fields (by key) with defaults. The registry holds palladium:buyable too.
package net.threetag.palladium.condition;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.util.property.PalladiumProperty;

public abstract class ConditionSerializer {
    public static final ResourceKey<Registry<ConditionSerializer>> REGISTRY = Registries.CONDITION_SERIALIZERS;

    static {
        // Registered when this class loads; Palladium itself has no palladium:buyable serializer,
        // since its BuyableCondition is abstract.
        BuiltInRegistries.registry(REGISTRY).register(new ResourceLocation("palladium", "buyable"), new BuyableCondition.Serializer());
    }

    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public abstract Condition make(JsonObject json);

    public <T> ConditionSerializer withProperty(PalladiumProperty<T> property, T value) {
        defaults.put(property.getKey(), value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(JsonObject json, PalladiumProperty<T> property) {
        return json.has(property.getKey()) ? property.fromJSON(json.get(property.getKey())) : (T) defaults.get(property.getKey());
    }

    public String getDocumentationDescription() {
        return "";
    }
}
