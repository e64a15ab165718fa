// Stand-in for Palladium's net.threetag.palladium.util.property.StringArrayProperty: a String[] property (JSON: an array of strings).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;

public class StringArrayProperty extends PalladiumProperty<String[]> {
    public StringArrayProperty(String key) {
        super(key);
    }

    @Override
    public String[] fromJSON(JsonElement json) {
        JsonArray array = json.getAsJsonArray();
        String[] values = new String[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).getAsString();
        }
        return values;
    }

    @Override
    public JsonElement toJSON(String[] value) {
        JsonArray array = new JsonArray();
        for (String v : value) {
            array.add(v);
        }
        return array;
    }
}
