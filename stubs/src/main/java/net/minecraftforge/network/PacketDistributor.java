// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: where a server message goes (PLAYER only).
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("player");
    private final String name;

    private PacketDistributor(String name) {
        this.name = name;
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(name, target);
    }

    /**
     * Holds only the name and target supplier; Forge's PacketTarget also sends packets to that
     * target.
     */
    public static class PacketTarget {
        private final String name;
        private final Supplier<?> target;

        PacketTarget(String name, Supplier<?> target) {
            this.name = name;
            this.target = target;
        }

        // Plain: the target (a ServerPlayer for PLAYER).
        public Object getTarget() {
            return target.get();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
