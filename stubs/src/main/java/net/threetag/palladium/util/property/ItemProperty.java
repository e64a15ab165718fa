// Stand-in for Palladium's net.threetag.palladium.util.property.ItemProperty: an Item property (JSON: an item id).
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only JSON conversion exists in this stub; Palladium's properties also read and write NBT and
 * network buffers.
 */
public class ItemProperty extends PalladiumProperty<Item> {
    public ItemProperty(String key) {
        super(key);
    }

    @Override
    public Item fromJSON(JsonElement json) {
        ResourceLocation id = new ResourceLocation(json.getAsString());
        Item item = BuiltInRegistries.registry(Registries.f_256913_).get(id);
        if (item == null) {
            throw new JsonParseException("Unknown item " + id);
        }
        return item;
    }

    @Override
    public JsonElement toJSON(Item value) {
        return new JsonPrimitive(String.valueOf(BuiltInRegistries.registry(Registries.f_256913_).getKey(value)));
    }
}
