/*
 * Adds one brewing stand recipe to Forge's brewing registry during common setup. The registry
 * calls isInput, isIngredient and getOutput. getOutput repeats both checks, then returns a stack
 * of the input's item carrying HTEffects.SUS_POTION, or ItemStack.f_41583_ when either check
 * fails.
 */
package com.tallezo.graveht.recipe;

import com.tallezo.graveht.effects.HTEffects;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

//mostly boiler plate, adds a custom recipe to the vanilla mc brewing stand
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StrangePotionRecipe implements IBrewingRecipe{
    public StrangePotionRecipe(){
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // enqueueWork defers the registration so it runs on the main thread after parallel setup
        // rather than on a setup worker thread.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new StrangePotionRecipe());
        });
    }

    public boolean isInput(ItemStack input) {
        Item ItemInput = input.m_41720_();

        // Accepts only one of three item kinds, and only when the stack's potion is exactly
        // Potions.f_43623_.
        return (ItemInput == Items.f_42736_ || ItemInput == Items.f_42589_ || ItemInput == Items.f_42739_) && PotionUtils.m_43579_(input) == Potions.f_43623_;
    }

    public boolean isIngredient(@NotNull ItemStack ingredient) {
        return ingredient.m_150930_(Items.f_42518_);
    }

    @NotNull
    public ItemStack getOutput(@NotNull ItemStack input, @NotNull ItemStack ingredient) {
        // The new stack takes only the input's item, with a count of one and none of the input's
        // other data, before m_43549_ applies SUS_POTION.
        return isInput(input) && isIngredient(ingredient) ? PotionUtils.m_43549_(new ItemStack(input.m_41720_()), HTEffects.SUS_POTION.get()) : ItemStack.f_41583_;
    }
}
