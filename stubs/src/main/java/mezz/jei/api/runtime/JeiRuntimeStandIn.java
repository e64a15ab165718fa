// Host-only stand-in for JEI's runtime (no JEI counterpart with this shape): runs plugins through recording registrations
// and describes the result as readable lines (categories, each recipe's slots, click areas).
package mezz.jei.api.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class JeiRuntimeStandIn implements IRecipeCategoryRegistration, IRecipeRegistration, IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final List<String> clickAreas = new ArrayList<>();

    // Plain (host's jei command): runs the plugins (categories, then recipes, then GUI handlers) and describes the result.
    public static List<String> run(List<? extends IModPlugin> plugins) {
        JeiRuntimeStandIn jei = new JeiRuntimeStandIn();
        plugins.forEach(p -> p.registerCategories(jei));
        plugins.forEach(p -> p.registerRecipes(jei));
        plugins.forEach(p -> p.registerGuiHandlers(jei));
        List<String> lines = new ArrayList<>();
        plugins.forEach(p -> lines.add("plugin " + p.getPluginUid()));
        jei.categories.forEach((uid, category) -> jei.describe(uid, category, lines));
        lines.addAll(jei.clickAreas);
        return lines;
    }

    public static List<String> run(IModPlugin... plugins) {
        return run(List.of(plugins));
    }

    @SuppressWarnings("unchecked")
    private <T> void describe(ResourceLocation uid, IRecipeCategory<T> category, List<String> lines) {
        lines.add("category " + uid + " \"" + category.getTitle().getString() + "\" background " + category.getBackground()
                + " icon " + category.getIcon());
        List<Object> list = recipes.getOrDefault(uid, List.of());
        for (int i = 0; i < list.size(); i++) {
            lines.add("  recipe " + (i + 1));
            List<String> slots = new ArrayList<>();
            IRecipeLayoutBuilder builder = (role, x, y) -> new Slot(role, x, y, slots);
            category.setRecipe(builder, (T) list.get(i), new IFocusGroup() {
            });
            slots.forEach(s -> lines.add("    " + s));
        }
    }

    private record Slot(RecipeIngredientRole role, int x, int y, List<String> out) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            out.add(role + " " + x + "," + y + " " + Stream.of(ingredient.m_43908_()).map(JeiRuntimeStandIn::stack).collect(Collectors.joining("|")));
            return this;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            out.add(role + " " + x + "," + y + " " + stack(stack));
            return this;
        }
    }

    static String stack(ItemStack stack) {
        if (stack.m_41619_()) {
            return "empty";
        }
        ResourceLocation id = BuiltInRegistries.registry(Registries.f_256913_).getKey(stack.m_41720_());
        return (stack.m_41613_() == 1 ? "" : stack.m_41613_() + "x ") + id;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> c : added) {
            // A repeated uid silently replaces the earlier category here, which keeps its first
            // place in the map. JEI instead rejects a duplicate category with an exception.
            categories.put(c.getRecipeType().getUid(), c);
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type.getUid(), k -> new ArrayList<>()).addAll(added);
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screenClass, int x, int y, int width, int height, RecipeType<?>... types) {
        clickAreas.add("click area " + screenClass.getSimpleName() + " " + x + "," + y + " " + width + "x" + height + " -> "
                + Stream.of(types).map(t -> t.getUid().toString()).collect(Collectors.joining(", ")));
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        String text = texture + " " + u + "," + v + " " + width + "x" + height;
        return new IDrawable() {
            public String toString() {
                return text;
            }
        };
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        String text = ingredient instanceof ItemStack s ? stack(s) : String.valueOf(ingredient);
        return new IDrawable() {
            public String toString() {
                return text;
            }
        };
    }
}
