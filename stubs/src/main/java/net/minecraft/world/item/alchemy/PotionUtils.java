// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionUtils: a stack's potion kept as its id under "Potion".
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    private PotionUtils() {
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = BuiltInRegistries.registry(Registries.f_256973_).getKey(potion);
        if (potion == Potions.EMPTY || id == null) {
            if (stack.m_41783_() != null) {
                // Leaves an emptied tag on the stack, unlike Minecraft, which drops the tag once
                // its last key is removed.
                stack.m_41783_().m_128473_("Potion");
            }
        } else {
            stack.m_41784_().m_128359_("Potion", id.toString());
        }
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        if (stack.m_41783_() == null) {
            return Potions.EMPTY;
        }
        Potion potion = BuiltInRegistries.registry(Registries.f_256973_).get(ResourceLocation.m_135820_(stack.m_41783_().m_128461_("Potion")));
        return potion != null ? potion : Potions.EMPTY;
    }
}
