// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions: vanilla potions the mod and host use, registered.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Holds only four of Minecraft's potions, so any other vanilla potion is absent here.
 */
public final class Potions {
    public static final Potion EMPTY = register("empty", new Potion());
    public static final Potion WATER = register("water", new Potion());
    public static final Potion AWKWARD = register("awkward", new Potion());
    public static final Potion f_43623_ = register("healing", new Potion(new MobEffectInstance(MobEffects.HEAL, 1)));

    private Potions() {
    }

    private static Potion register(String id, Potion potion) {
        return BuiltInRegistries.registry(Registries.f_256973_).register(new ResourceLocation("minecraft", id), potion);
    }
}
