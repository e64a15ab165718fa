// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's own player, a mirror of the
// server player, with its key input. Plain ctor (ClientLevel, Player mirrorOf).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends AbstractClientPlayer {
    /** input */
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, Player mirrorOf) {
        super(level, mirrorOf);
    }
}
