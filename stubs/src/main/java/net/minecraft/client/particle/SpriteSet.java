// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet: a particle's sprites (no art here).
package net.minecraft.client.particle;

public interface SpriteSet {
}
