// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomLookAroundGoal: only built and kept (AI does not run here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
