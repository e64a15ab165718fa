// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: only its result reader
// ({"item":id, "count":n, "nbt": object or string} → ItemStack).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public final class ShapedRecipe {
    private ShapedRecipe() {
    }

    public static ItemStack m_151274_(JsonObject json) {
        if (json.has("data")) {
            throw new JsonSyntaxException("Disallowed data tag found");
        }
        int count = GsonHelper.m_13824_(json, "count", 1);
        if (count < 1) {
            throw new JsonSyntaxException("Invalid output count: " + count);
        }
        ItemStack stack = new ItemStack(Ingredient.itemFromJson(json), count);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            if (nbt.isJsonPrimitive()) {
                // A string value is read as JSON here; Forge's item-stack reader parses such a
                // string as SNBT text.
                nbt = JsonParser.parseString(nbt.getAsString());
            }
            if (!nbt.isJsonObject()) {
                throw new JsonSyntaxException("Invalid nbt: " + nbt);
            }
            stack.m_41751_(toTag(nbt.getAsJsonObject()));
        }
        return stack;
    }

    // JSON → NBT: whole numbers become ints, other numbers doubles, booleans bytes, int arrays int arrays.
    private static CompoundTag toTag(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                tag.m_128365_(e.getKey(), toTag(v.getAsJsonObject()));
            } else if (v.isJsonArray()) {
                // Arrays become int arrays here; SNBT parsing of the same JSON text gives a list
                // tag for [1,2].
                int[] values = new int[v.getAsJsonArray().size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = v.getAsJsonArray().get(i).getAsInt();
                }
                tag.m_128385_(e.getKey(), values);
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                tag.m_128379_(e.getKey(), v.getAsBoolean());
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                double d = v.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE) {
                    tag.m_128405_(e.getKey(), (int) d);
                } else {
                    tag.m_128347_(e.getKey(), d);
                }
            } else if (v.isJsonPrimitive()) {
                tag.m_128359_(e.getKey(), v.getAsString());
            }
        }
        return tag;
    }
}
