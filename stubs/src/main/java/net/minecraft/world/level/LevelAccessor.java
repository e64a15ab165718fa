// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: what level events expose (the client flag).
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean m_5776_();
}
