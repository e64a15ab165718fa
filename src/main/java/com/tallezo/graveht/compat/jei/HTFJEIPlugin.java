/*
 * Hooks the workbench into JEI. It registers GalvanWorkbenchCategory, feeds it every
 * GalvanWorkbenchRecipeType recipe from the RecipeManager reached through Minecraft.m_91087_(),
 * and makes a region of GalvanWorkbenchScreen open that category when clicked. Recipes, category
 * and click area all meet through the one GALVAN_WORKBENCH_TYPE key.
 */
package com.tallezo.graveht.compat.jei;

import com.tallezo.graveht.recipe.GalvanWorkbenchRecipeType;
import com.tallezo.graveht.screen.GalvanWorkbenchScreen;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class HTFJEIPlugin implements IModPlugin {
	@Override
	public ResourceLocation getPluginUid() {
		return new ResourceLocation("graveht", "jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(new GalvanWorkbenchCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// This reads through Minecraft.m_91087_().f_91073_, so it depends on that field being set
		// when JEI calls registerRecipes.
		RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

		List<GalvanWorkbenchRecipeType> WorkbenchRecipes = recipeManager.m_44013_(GalvanWorkbenchRecipeType.Type.INSTANCE);
		registration.addRecipes(GalvanWorkbenchCategory.GALVAN_WORKBENCH_TYPE, WorkbenchRecipes);
	}

	@Override
	public void registerGuiHandlers(IGuiHandlerRegistration registration) {
		// The clickable region is 20 wide and 30 tall, starting at (60, 30) in the screen's
		// coordinates.
		registration.addRecipeClickArea(GalvanWorkbenchScreen.class,
				60, 30, 20, 30,
				GalvanWorkbenchCategory.GALVAN_WORKBENCH_TYPE);
	}
}
