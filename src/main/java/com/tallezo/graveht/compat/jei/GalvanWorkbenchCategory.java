/*
 * Defines the Galvan workbench recipe page for the JEI recipe viewer. The constructor cuts a 176
 * by 85 background from the top-left of the workbench GUI texture and uses the workbench block as
 * the icon. setRecipe places each GalvanWorkbenchRecipeType's ingredients and result on that
 * background. UID backs GALVAN_WORKBENCH_TYPE, the key HTFJEIPlugin uses for both recipes and the
 * click area.
 */
package com.tallezo.graveht.compat.jei;

import com.tallezo.graveht.block.HTBlocks;
import com.tallezo.graveht.recipe.GalvanWorkbenchRecipeType;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GalvanWorkbenchCategory implements IRecipeCategory<GalvanWorkbenchRecipeType> {
	public final static ResourceLocation UID = new ResourceLocation("graveht", "galvan_workbench");
	public final static ResourceLocation TEXTURE = new ResourceLocation("graveht", "textures/gui/container/galvan_workbench/galvan_workbench_gui.png");

	public static final RecipeType<GalvanWorkbenchRecipeType> GALVAN_WORKBENCH_TYPE =
			new RecipeType<>(UID, GalvanWorkbenchRecipeType.class);

	private final IDrawable background;
	private final IDrawable icon;

	public GalvanWorkbenchCategory(IGuiHelper helper) {
		background = helper.createDrawable(TEXTURE, 0, 0, 176, 85);
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(HTBlocks.GALVANWORKBENCH.get()));
	}

	@Override
	public RecipeType<GalvanWorkbenchRecipeType> getRecipeType() {
		return GALVAN_WORKBENCH_TYPE;
	}

	@Override
	public Component getTitle() {
		return Component.m_237115_("block.graveht.galvan_workbench_block");
	}

	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, GalvanWorkbenchRecipeType recipe, IFocusGroup focuses) {
		// Lays out ingredients 0 to 8 as a 3 by 3 grid of 18-pixel cells starting at (30, 17),
		// with k choosing the row and j the column. For example, j = 2, k = 1 reads index 5 and
		// places it at (66, 35).
		for (int j = 0; j < 3; ++j) {
			for (int k = 0; k < 3; ++k) {
				builder.addSlot(RecipeIngredientRole.INPUT, 30 + j * 18, 17 + k * 18).addIngredients(recipe.m_7527_().get(j + k * 3));
			}
		}

		// Ingredient 9 gets its own input slot at (152, 17), so each recipe needs at least ten
		// ingredient entries or List.get throws.
		builder.addSlot(RecipeIngredientRole.INPUT, 152, 17).addIngredients(recipe.m_7527_().get(9));
		builder.addSlot(RecipeIngredientRole.OUTPUT, 124, 35).addItemStack(recipe.m_8043_(null));
	}
}
