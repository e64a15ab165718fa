// Stand-in for JEI's mezz.jei.api.recipe.RecipeIngredientRole: what a slot is for.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT
}
