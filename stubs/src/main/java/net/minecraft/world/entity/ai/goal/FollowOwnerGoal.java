// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowOwnerGoal: only built and kept (AI does not run here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
