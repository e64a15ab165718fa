// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: only built and kept (AI does not run here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
