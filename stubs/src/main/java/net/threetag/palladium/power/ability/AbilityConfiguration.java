// Stand-in for Palladium's ability entry of a power (name, type, configured property values, unlocking and enabling
// conditions), read from the power JSON. Class name is the stand-in's choice.
package net.threetag.palladium.power.ability;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.addonpack.log.AddonPackLog;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.property.PalladiumProperty;

public class AbilityConfiguration {
    private final String name;
    private final Ability ability;
    private final Map<String, Object> values;
    private final List<Condition> unlocking;
    private final List<Condition> enabling;

    private AbilityConfiguration(String name, Ability ability, Map<String, Object> values, List<Condition> unlocking, List<Condition> enabling) {
        this.name = name;
        this.ability = ability;
        this.values = values;
        this.unlocking = unlocking;
        this.enabling = enabling;
    }

    // { "type": "<ability id>", "<property key>": value..., "conditions": { "unlocking": [...], "enabling": [...] } }
    public static AbilityConfiguration fromJSON(String name, JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        Ability ability = BuiltInRegistries.registry(Ability.REGISTRY).get(type);
        if (ability == null) {
            throw new JsonParseException("Unknown ability type " + type);
        }
        Map<String, Object> values = new LinkedHashMap<>(ability.defaults);
        ability.properties.forEach((key, property) -> {
            if (json.has(key)) {
                values.put(key, property.fromJSON(json.get(key)));
            }
        });
        JsonObject conditions = json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject();
        return new AbilityConfiguration(name, ability, values, conditions(conditions, "unlocking"), conditions(conditions, "enabling"));
    }

    // an unknown condition type is logged and never passes (so e.g. Palladium's key conditions leave the ability to
    // the held key)
    private static List<Condition> conditions(JsonObject json, String list) {
        List<Condition> conditions = new ArrayList<>();
        if (json.has(list)) {
            for (JsonElement element : json.getAsJsonArray(list)) {
                JsonObject condition = element.getAsJsonObject();
                ResourceLocation type = new ResourceLocation(condition.get("type").getAsString());
                ConditionSerializer serializer = BuiltInRegistries.registry(ConditionSerializer.REGISTRY).get(type);
                // In this stub an unknown condition type is only logged and replaced by a
                // condition that is never active, whereas Palladium's condition parsing throws a
                // JsonParseException when the type is not registered.
                if (serializer == null) {
                    AddonPackLog.error("Unknown condition type {}, it never passes", type);
                    conditions.add(new Condition() {
                        @Override
                        public boolean active(DataContext context) {
                            return false;
                        }

                        @Override
                        public ConditionSerializer getSerializer() {
                            return null;
                        }
                    });
                } else {
                    conditions.add(serializer.make(condition));
                }
            }
        }
        return conditions;
    }

    public String getName() {
        return name;
    }

    public Ability getAbility() {
        return ability;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(PalladiumProperty<T> property) {
        return (T) values.get(property.getKey());
    }

    public List<Condition> getUnlockingConditions() {
        return unlocking;
    }

    public List<Condition> getEnablingConditions() {
        return enabling;
    }
}
