// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: matches stacks by item. JSON: {"item":id},
// {"tag":id} (tags hold no items here, so they match nothing) or an array of those. Empty ingredients match empty stacks.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import org.jetbrains.annotations.Nullable;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<ItemStack> items;
    private final List<ResourceLocation> tags;

    protected Ingredient(List<ItemStack> items, List<ResourceLocation> tags) {
        this.items = items;
        this.tags = tags;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (m_43947_()) {
            return stack.m_41619_();
        }
        for (ItemStack s : items) {
            if (s.m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public boolean m_43947_() {
        return items.isEmpty() && tags.isEmpty();
    }

    public ItemStack[] m_43908_() {
        // Returns fresh copies here; Minecraft hands out the ingredient's own cached array of
        // stacks.
        return items.stream().map(ItemStack::m_41777_).toArray(ItemStack[]::new);
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack s : stacks) {
            if (!s.m_41619_()) {
                list.add(s.m_41777_());
            }
        }
        return list.isEmpty() ? f_43901_ : new Ingredient(list, List.of());
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient m_288218_(@Nullable JsonElement json, boolean canBeEmpty) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        List<ItemStack> items = new ArrayList<>();
        List<ResourceLocation> tags = new ArrayList<>();
        if (json.isJsonObject()) {
            readValue(json.getAsJsonObject(), items, tags);
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty() && !canBeEmpty) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }
            for (JsonElement e : array) {
                if (!e.isJsonObject()) {
                    throw new JsonSyntaxException("Expected item to be object, was " + e);
                }
                readValue(e.getAsJsonObject(), items, tags);
            }
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return items.isEmpty() && tags.isEmpty() ? f_43901_ : new Ingredient(items, tags);
    }

    private static void readValue(JsonObject json, List<ItemStack> items, List<ResourceLocation> tags) {
        if (json.has("item") && json.has("tag")) {
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        }
        if (json.has("item")) {
            items.add(new ItemStack(itemFromJson(json)));
        } else if (json.has("tag")) {
            tags.add(new ResourceLocation(GsonHelper.m_13906_(json, "tag")));
        } else {
            throw new JsonParseException("An ingredient entry needs either a tag or an item");
        }
    }

    static Item itemFromJson(JsonObject json) {
        String id = GsonHelper.m_13906_(json, "item");
        ResourceLocation location = ResourceLocation.m_135820_(id);
        Item item = location == null ? null : BuiltInRegistries.registry(Registries.f_256913_).get(location);
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        if (item == Items.f_41852_) {
            throw new JsonSyntaxException("Empty ingredient not allowed here");
        }
        return item;
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        // Writes the entry count as a plain int here, which m_43940_ reads back; Minecraft writes
        // it as a VarInt, so the two byte layouts differ.
        buffer.writeInt(items.size());
        for (ItemStack s : items) {
            buffer.writeItemStack(s, false);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        List<ItemStack> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(buffer.m_130267_());
        }
        return list.isEmpty() ? f_43901_ : new Ingredient(list, List.of());
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        items.forEach(s -> parts.add(s.m_41720_().toString()));
        tags.forEach(t -> parts.add("#" + t));
        return parts.isEmpty() ? "[]" : parts.toString();
    }
}
