// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.AvoidEntityGoal: keeps its settings; f_25016_ (the
// entity to avoid) stays null because AI does not run here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import org.jetbrains.annotations.Nullable;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    @Nullable
    protected T f_25016_;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
    }

    @Override
    public boolean m_8036_() {
        return f_25016_ != null;
    }
}
