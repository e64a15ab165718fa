// Stand-in for Palladium's net.threetag.palladium.util.property.BooleanProperty: a Boolean property (JSON: true/false).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class BooleanProperty extends PalladiumProperty<Boolean> {
    public BooleanProperty(String key) {
        super(key);
    }

    @Override
    public Boolean fromJSON(JsonElement json) {
        return json.getAsBoolean();
    }

    @Override
    public JsonElement toJSON(Boolean value) {
        return new JsonPrimitive(value);
    }
}
