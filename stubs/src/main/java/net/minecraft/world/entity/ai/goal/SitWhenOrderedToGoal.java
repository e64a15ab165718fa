// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal: only built and kept (AI does not run here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    public SitWhenOrderedToGoal(TamableAnimal mob) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
