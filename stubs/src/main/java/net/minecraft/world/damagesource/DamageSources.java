// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: factory of common damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

/**
 * Built with no registry access, unlike Minecraft's DamageSources; only four factory methods exist
 * here.
 */
public class DamageSources {
    public DamageSource m_269075_(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource m_269264_() {
        return new DamageSource(DamageTypes.GENERIC, null);
    }

    public DamageSource source(ResourceKey<DamageType> type, @Nullable Entity attacker) {
        return new DamageSource(type, attacker);
    }
}
