// Stand-in for Palladium's net.threetag.palladium.power.ability.AbilityUtil: queries on an entity's ability instances,
// plus the host's key hold (plain holdKey).
package net.threetag.palladium.power.ability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.PowerManager;
import org.jetbrains.annotations.Nullable;

public class AbilityUtil {
    public static boolean isEnabled(LivingEntity entity, ResourceLocation powerId, String abilityKey) {
        AbilityInstance instance = getInstance(entity, powerId, abilityKey);
        return instance != null && instance.isEnabled();
    }

    public static Collection<AbilityInstance> getEnabledEntries(LivingEntity entity, Ability ability) {
        List<AbilityInstance> instances = new ArrayList<>();
        for (IPowerHolder holder : PowerManager.getHandler(entity).getHolders()) {
            for (AbilityInstance instance : holder.getAbilities().values()) {
                if (instance.isEnabled() && instance.getConfiguration().getAbility() == ability) {
                    instances.add(instance);
                }
            }
        }
        return instances;
    }

    public static Collection<AbilityInstance> getEnabledInstances(LivingEntity entity, Ability ability) {
        return getEnabledEntries(entity, ability);
    }

    // plain: the instance of ability `abilityKey` of held power `powerId`, or null
    @Nullable
    public static AbilityInstance getInstance(LivingEntity entity, ResourceLocation powerId, String abilityKey) {
        for (IPowerHolder holder : PowerManager.getHandler(entity).getHolders()) {
            if (holder.getPower().getId().equals(powerId)) {
                return holder.getAbilities().get(abilityKey);
            }
        }
        return null;
    }

    // plain (host `ability` command): holds the ability's key for `ticks` server ticks; false when not held
    public static boolean holdKey(LivingEntity entity, ResourceLocation powerId, String abilityKey, int ticks) {
        AbilityInstance instance = getInstance(entity, powerId, abilityKey);
        if (instance != null) {
            instance.holdKey(ticks);
        }
        return instance != null;
    }
}
