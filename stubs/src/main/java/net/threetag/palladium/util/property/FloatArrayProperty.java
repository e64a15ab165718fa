// Stand-in for Palladium's net.threetag.palladium.util.property.FloatArrayProperty: a Float[] property (JSON: an array of numbers).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class FloatArrayProperty extends PalladiumProperty<Float[]> {
    public FloatArrayProperty(String key) {
        super(key);
    }

    @Override
    public Float[] fromJSON(JsonElement json) {
        JsonArray array = json.getAsJsonArray();
        Float[] values = new Float[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).getAsFloat();
        }
        return values;
    }

    @Override
    public JsonElement toJSON(Float[] value) {
        JsonArray array = new JsonArray();
        for (Float v : value) {
            array.add(v);
        }
        return array;
    }
}
