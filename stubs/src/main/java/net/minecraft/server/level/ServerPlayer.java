// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the server-side player (plain ctor: level, name, UUID).
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name, UUID uuid) {
        super(level, name, uuid);
    }
}
