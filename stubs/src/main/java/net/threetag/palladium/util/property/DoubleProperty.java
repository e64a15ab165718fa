// Stand-in for Palladium's net.threetag.palladium.util.property.DoubleProperty: a Double property (JSON: a number).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class DoubleProperty extends PalladiumProperty<Double> {
    public DoubleProperty(String key) {
        super(key);
    }

    @Override
    public Double fromJSON(JsonElement json) {
        return json.getAsDouble();
    }

    @Override
    public JsonElement toJSON(Double value) {
        return new JsonPrimitive(value);
    }
}
