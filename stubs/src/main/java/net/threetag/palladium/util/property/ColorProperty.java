// Stand-in for Palladium's net.threetag.palladium.util.property.ColorProperty: a Color property (JSON: "#rrggbb" or [r, g, b]).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import java.awt.Color;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class ColorProperty extends PalladiumProperty<Color> {
    public ColorProperty(String key) {
        super(key);
    }

    @Override
    public Color fromJSON(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray rgb = json.getAsJsonArray();
            return new Color(rgb.get(0).getAsInt(), rgb.get(1).getAsInt(), rgb.get(2).getAsInt());
        }
        String hex = json.getAsString();
        return Color.decode(hex.startsWith("#") ? hex : "#" + hex);
    }

    @Override
    public JsonElement toJSON(Color value) {
        return new JsonPrimitive(String.format("#%06x", value.getRGB() & 0xFFFFFF));
    }
}
