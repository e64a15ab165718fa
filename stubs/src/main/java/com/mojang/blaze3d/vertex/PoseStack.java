// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: push/translate/pop, recorded as draw lines;
// depth() (plain) lets the host spot an unbalanced frame.
package com.mojang.blaze3d.vertex;

import net.minecraft.server.HostLog;

public class PoseStack {
    private int depth;

    /** pushPose */
    public void m_85836_() {
        depth++;
        HostLog.draw("pose push");
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        HostLog.draw("pose translate " + x + " " + y + " " + z);
    }

    /** popPose */
    public void m_85849_() {
        depth--;
        HostLog.draw(depth < 0 ? "pose pop (nothing pushed!)" : "pose pop");
    }

    public int depth() {
        return depth;
    }
}
