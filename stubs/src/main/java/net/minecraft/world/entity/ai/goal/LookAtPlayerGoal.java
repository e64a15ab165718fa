// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: only built and kept (AI does not run here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
