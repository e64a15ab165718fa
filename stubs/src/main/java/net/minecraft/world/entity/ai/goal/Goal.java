// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal: an AI goal (built and kept; Mob starts target goals).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean m_8036_();

    public void m_8056_() {
    }

    public void m_8037_() {
    }
}
