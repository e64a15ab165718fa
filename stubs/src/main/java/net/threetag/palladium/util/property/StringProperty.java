// Stand-in for Palladium's net.threetag.palladium.util.property.StringProperty: a String property (JSON: a string).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class StringProperty extends PalladiumProperty<String> {
    public StringProperty(String key) {
        super(key);
    }

    @Override
    public String fromJSON(JsonElement json) {
        return json.getAsString();
    }

    @Override
    public JsonElement toJSON(String value) {
        return new JsonPrimitive(value);
    }
}
