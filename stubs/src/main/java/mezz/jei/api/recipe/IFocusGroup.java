// Stand-in for JEI's mezz.jei.api.recipe.IFocusGroup: what the user looks up (always empty here).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
