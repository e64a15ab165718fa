// Stand-in for Minecraft's net.minecraft.util.Mth: the one math helper the mod calls (lerp).
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
