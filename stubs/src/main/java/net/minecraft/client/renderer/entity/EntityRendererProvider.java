// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider: builds an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a renderer is built with (nothing is needed here). Plain ctor. */
    class Context {
    }
}
