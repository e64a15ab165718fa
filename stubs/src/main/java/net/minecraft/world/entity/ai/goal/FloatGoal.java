// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal: only built and kept (AI does not run here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
