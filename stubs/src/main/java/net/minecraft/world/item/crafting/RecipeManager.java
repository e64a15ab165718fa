// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: the one shared recipe store (INSTANCE,
// returned by Level.m_7465_). The host adds recipes with add(...) or fromJson(id, json) (serializer chosen by "type").
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /**
     * One store for everything here; Minecraft keeps a manager per server and refills it on each
     * data reload.
     */
    public static final RecipeManager INSTANCE = new RecipeManager();
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void add(Recipe<?> recipe) {
        recipes.put(recipe.m_6423_(), recipe);
    }

    public Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.m_13906_(json, "type");
        RecipeSerializer<?> serializer = BuiltInRegistries.registry(Registries.RECIPE_SERIALIZER).get(ResourceLocation.m_135820_(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        Recipe<?> recipe = serializer.m_6729_(id, json);
        // Also stores the recipe here; Minecraft's static RecipeManager.fromJson only builds it.
        add(recipe);
        return recipe;
    }

    public void clear() {
        recipes.clear();
    }

    public Map<ResourceLocation, Recipe<?>> getRecipes() {
        return Collections.unmodifiableMap(recipes);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : recipes.values()) {
            if (r.m_6671_() == type) {
                out.add((T) r);
            }
        }
        return out;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (T recipe : this.<C, T>m_44013_(type)) {
            if (recipe.m_5818_(container, level)) {
                return Optional.of(recipe);
            }
        }
        return Optional.empty();
    }
}
