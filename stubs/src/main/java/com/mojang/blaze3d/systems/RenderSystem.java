// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: render state changes, recorded as draw lines.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;

public final class RenderSystem {
    private RenderSystem() {
    }

    /**
     * Only logs the supplied shader; Minecraft's RenderSystem also keeps it as the current shader.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {
        HostLog.draw("setShader " + shader.get());
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        HostLog.draw("setShaderColor " + r + " " + g + " " + b + " " + a);
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        HostLog.draw("setShaderTexture " + unit + " " + texture);
    }

    public static void enableBlend() {
        HostLog.draw("enableBlend");
    }

    public static void disableBlend() {
        HostLog.draw("disableBlend");
    }
}
