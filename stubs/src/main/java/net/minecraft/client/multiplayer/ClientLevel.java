// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client-side level. It shares the
// server level's blocks, block entities and entities (Level's sharing ctor); particles are recorded as draws; its own recipe
// manager holds the recipes the server sent.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.HostLog;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    // the client's recipes: those the server sent in their network form (the host fills it at join)
    public static final RecipeManager RECIPES = new RecipeManager();

    public ClientLevel(Level serverLevel) {
        super(true, serverLevel);
    }

    @Override
    public RecipeManager m_7465_() {
        return RECIPES;
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Object id = BuiltInRegistries.registry(Registries.PARTICLE_TYPE).getKey(particle.m_6012_());
        HostLog.draw(String.format("particle %s at %.2f %.2f %.2f motion %.2f %.2f %.2f", id != null ? id : particle, x, y, z, dx, dy, dz));
    }
}
