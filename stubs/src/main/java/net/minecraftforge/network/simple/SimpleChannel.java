// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: delivers each message in process
// (encode into a FriendlyByteBuf, decode, call the registered handler).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    // Plain (host): the server-side player that client-to-server messages come from.
    public static Supplier<ServerPlayer> clientPlayerOnServer = () -> null;

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int id, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        // Ignores id and keys by class, so re-registering a class replaces its codec.
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        // The target is never read: the handler runs once, here, with a null sender, whatever
        // player was chosen.
        deliver(message, null);
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(message, clientPlayerOnServer.get());
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder().accept(message, buf);
        MSG received = codec.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        codec.handler().accept(received, () -> ctx);
    }
}
