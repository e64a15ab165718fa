// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named render type.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Only holds a name. Minecraft's render type also carries render state.
 */
public class RenderType {
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent(" + texture + ")");
    }

    @Override
    public String toString() {
        return name;
    }
}
