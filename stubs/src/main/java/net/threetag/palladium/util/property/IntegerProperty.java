// Stand-in for Palladium's net.threetag.palladium.util.property.IntegerProperty: a Integer property (JSON: a number).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class IntegerProperty extends PalladiumProperty<Integer> {
    public IntegerProperty(String key) {
        super(key);
    }

    @Override
    public Integer fromJSON(JsonElement json) {
        return json.getAsInt();
    }

    @Override
    public JsonElement toJSON(Integer value) {
        return new JsonPrimitive(value);
    }
}
