package com.tallezo.graveht.network;

import com.tallezo.graveht.client.screens.screens.OpenPlumberTablet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: open the plumber tablet screen. It carries no data.
 */
public class OpenPlumberTabletScreenPacket {

    public static void encode(OpenPlumberTabletScreenPacket msg, FriendlyByteBuf buf) {
    }

    public static OpenPlumberTabletScreenPacket decode(FriendlyByteBuf buf) {
        return new OpenPlumberTabletScreenPacket();
    }

    //the screen classes are only reached on the client
    public static void handle(OpenPlumberTabletScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> OpenPlumberTablet::OpenPlumberTabletScreenPacket));
        ctx.get().setPacketHandled(true);
    }
}
