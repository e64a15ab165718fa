// Stand-in for Palladium's net.threetag.palladium.client.model.animation.AnimationUtil: an ability's animation progress
// 0..1 (0 when the power or ability is absent). Plain model: the timer is the ability's consecutive enabled ticks.
package net.threetag.palladium.client.model.animation;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;

public class AnimationUtil {
    // 1 while the ability is enabled, else 0
    public static float getAnimationTimerAbilityValue(LivingEntity entity, ResourceLocation powerId, String abilityKey, float partialTicks) {
        return AbilityUtil.isEnabled(entity, powerId, abilityKey) ? 1F : 0F;
    }

    // progress of the enabled-tick count through the window [start, end]
    public static float getAnimationTimerAbilityValue(LivingEntity entity, ResourceLocation powerId, String abilityKey, float partialTicks, float start, float end) {
        AbilityInstance instance = AbilityUtil.getInstance(entity, powerId, abilityKey);
        if (instance == null || instance.getEnabledTicks() <= 0 || end <= start) {
            return 0F;
        }
        return Math.max(0F, Math.min(1F, (instance.getEnabledTicks() - start) / (end - start)));
    }
}
