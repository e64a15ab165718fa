// Stand-in for PalladiumCore's net.threetag.palladiumcore.event.PlayerEvents: a player joined (fired by the host).
package net.threetag.palladiumcore.event;

import net.minecraft.world.entity.player.Player;

public class PlayerEvents {
    public static final Event<Join> JOIN = new Event<>();

    public interface Join {
        void join(Player player);
    }
}
