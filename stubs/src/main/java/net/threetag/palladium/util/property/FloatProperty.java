// Stand-in for Palladium's net.threetag.palladium.util.property.FloatProperty: a Float property (JSON: a number).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class FloatProperty extends PalladiumProperty<Float> {
    public FloatProperty(String key) {
        super(key);
    }

    @Override
    public Float fromJSON(JsonElement json) {
        return json.getAsFloat();
    }

    @Override
    public JsonElement toJSON(Float value) {
        return new JsonPrimitive(value);
    }
}
