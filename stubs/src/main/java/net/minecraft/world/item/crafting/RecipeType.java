// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: marks a kind of recipe (compared by identity).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
