// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server-side level (plain no-arg ctor).
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    // addWithUUID: false when an entity with that UUID is already in the level.
    public boolean m_8847_(Entity entity) {
        return m_7967_(entity);
    }
}
