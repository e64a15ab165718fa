/*
 * Declares the "graveht" deferred registers for mob effects and potions, with one entry in each: a
 * suspicious effect and a potion that wraps it. The potion's supplier reads the effect holder, so
 * the effect register must be filled before the potion is built.
 */
package com.tallezo.graveht.effects;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class HTEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create("graveht", Registries.f_256929_);

    public static final RegistrySupplier<MobEffect> SUS_EFFECT = MOB_EFFECTS.register("suspicious_effect", SuspiciousEffect::new);

    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create("graveht", Registries.f_256973_);

    /**
     * The supplier runs only when the register builds the potion, so SUS_EFFECT.get() resolves
     * then and gives a 300-tick, amplifier-0 instance.
     */
    public static final RegistrySupplier<Potion> SUS_POTION = POTIONS.register("suspicious_potion", () ->
            new Potion(new MobEffectInstance(SUS_EFFECT.get(), 300,0)));

}
