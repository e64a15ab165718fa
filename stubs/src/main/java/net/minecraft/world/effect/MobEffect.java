// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: an effect kind; applyEffectTick runs on the ticks
// isDurationEffectTick allows (LivingEntity ticks its effect instances).
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Here m_6742_ does nothing and m_6584_ always returns false, while Minecraft's base methods run
 * vanilla effects such as poison.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }

    public int m_19484_() {
        return color;
    }

    public ResourceLocation id() {
        return BuiltInRegistries.registry(Registries.f_256929_).getKey(this);
    }

    @Override
    public String toString() {
        ResourceLocation id = id();
        return id != null ? id.toString() : super.toString();
    }
}
