// Stand-in for Palladium's net.threetag.palladium.power.Power: a power read from an addon pack
// (data/<ns>/palladium/powers/<path>.json, id <ns>:<path>) with its ability entries by name.
package net.threetag.palladium.power;

import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.addonpack.log.AddonPackLog;
import net.threetag.palladium.power.ability.AbilityConfiguration;

public class Power {
    private final ResourceLocation id;
    private final Map<String, AbilityConfiguration> abilities;

    public Power(ResourceLocation id, Map<String, AbilityConfiguration> abilities) {
        this.id = id;
        this.abilities = abilities;
    }

    // { "abilities": { "<name>": { ability entry } } }; an entry that fails (e.g. unknown type) is logged and left out
    public static Power fromJSON(ResourceLocation id, JsonObject json) {
        Map<String, AbilityConfiguration> abilities = new LinkedHashMap<>();
        if (json.has("abilities")) {
            json.getAsJsonObject("abilities").entrySet().forEach(e -> {
                try {
                    abilities.put(e.getKey(), AbilityConfiguration.fromJSON(e.getKey(), e.getValue().getAsJsonObject()));
                } catch (RuntimeException ex) {
                    AddonPackLog.error("Power {}: ability '{}' skipped: {}", id, e.getKey(), ex.toString());
                }
            });
        }
        return new Power(id, abilities);
    }

    public ResourceLocation getId() {
        return id;
    }

    public Map<String, AbilityConfiguration> getAbilities() {
        return Collections.unmodifiableMap(abilities);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
