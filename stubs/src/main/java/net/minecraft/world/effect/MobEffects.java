// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the vanilla effects the stand-ins need
// (the HEALING potion's instant health), registered under their vanilla ids.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public final class MobEffects {
    public static final MobEffect HEAL = BuiltInRegistries.registry(Registries.f_256929_).register(new ResourceLocation("minecraft", "instant_health"), new MobEffect(MobEffectCategory.BENEFICIAL, 16262179) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            entity.m_5634_(4 << amplifier);
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return duration >= 1;
        }
    });

    private MobEffects() {
    }
}
