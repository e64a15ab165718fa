// Stand-in for Forge's net.minecraftforge.common.crafting.StrictNBTIngredient: matches one stack's item and its tag exactly.
package net.minecraftforge.common.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import org.jetbrains.annotations.Nullable;

public class StrictNBTIngredient extends Ingredient {
    private final ItemStack stack;

    protected StrictNBTIngredient(ItemStack stack) {
        super(List.of(stack), List.of());
        this.stack = stack;
    }

    public static StrictNBTIngredient of(ItemStack stack) {
        return new StrictNBTIngredient(stack.m_41777_());
    }

    @Override
    public boolean test(@Nullable ItemStack input) {
        return input != null && ItemStack.m_150942_(stack, input);
    }
}
