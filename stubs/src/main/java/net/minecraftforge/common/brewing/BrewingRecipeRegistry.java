// Stand-in for Forge's net.minecraftforge.common.brewing.BrewingRecipeRegistry: keeps brewing recipes; getOutput for the host's brew.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipeRegistry {
    /**
     * Starts empty, unlike Forge's list, which holds the vanilla brewing recipe first.
     */
    private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return addRecipe(new IBrewingRecipe() {
            public boolean isInput(ItemStack stack) {
                return input.test(stack);
            }

            public boolean isIngredient(ItemStack stack) {
                return ingredient.test(stack);
            }

            public ItemStack getOutput(ItemStack in, ItemStack ing) {
                return isInput(in) && isIngredient(ing) ? output.m_41777_() : ItemStack.f_41583_;
            }
        });
    }

    public static boolean addRecipe(IBrewingRecipe recipe) {
        return RECIPES.add(recipe);
    }

    // The first non-empty output of the registered recipes, else the empty stack.
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Skips Forge's check that the input count is exactly one.
        if (input.m_41619_() || ingredient.m_41619_()) {
            return ItemStack.f_41583_;
        }
        for (IBrewingRecipe recipe : RECIPES) {
            ItemStack out = recipe.getOutput(input, ingredient);
            if (!out.m_41619_()) {
                return out;
            }
        }
        return ItemStack.f_41583_;
    }

    public static List<IBrewingRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }
}
