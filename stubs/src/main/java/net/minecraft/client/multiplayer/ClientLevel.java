// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client-side level. It shares the
// server level's blocks, block entities and entities (Level's sharing ctor); particles are recorded as draws.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.HostLog;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(Level serverLevel) {
        super(true, serverLevel);
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Object id = BuiltInRegistries.registry(Registries.PARTICLE_TYPE).getKey(particle.m_6012_());
        HostLog.draw(String.format("particle %s at %.2f %.2f %.2f motion %.2f %.2f %.2f", id != null ? id : particle, x, y, z, dx, dy, dz));
    }
}
