// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: a player on the client side, built
// as a mirror of a server player (shares its state through Player's mirror ctor).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, Player mirrorOf) {
        super(level, mirrorOf);
    }
}
