/*
 * Adds one brewing recipe: a bottle carrying Potions.f_43623_, brewed with Items.f_42780_, becomes
 * a bottle carrying the suspicious potion. register() calls SUS_POTION.get() straight away, so it
 * must run after the potion register has filled.
 */
package com.tallezo.graveht.effects;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;

public class PotionMaking {

    public static void register() {
        // StrictNBTIngredient accepts the input only when its tag equals the built stack's tag
        // exactly, so bottles holding other potions don't match.
        BrewingRecipeRegistry.addRecipe(StrictNBTIngredient.of
                (PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43623_)),
                Ingredient.m_43929_(Items.f_42780_),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), HTEffects.SUS_POTION.get())
        );

    }

}
