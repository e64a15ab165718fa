package com.tallezo.graveht.network;

import com.tallezo.graveht.GraveHT;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class HTNetworkHandler {
    /**
     * Both accept checks compare against this exact string, so a client and server with different
     * values refuse the channel. Change it whenever a packet format changes.
     */
    public static final String PROTOCOL_VERSION = "1";
    public static SimpleChannel INSTANCE = null;
    /**
     * Ids are handed out in registration order, so both sides must register the same messages in
     * the same order to agree.
     */
    private static int packetId = 0;
    //mod attachment for network - which essentially goes both ways from client to server and back
    // need to register to add this to the channel -> can implement more as needed, i'm just using the one for now
    public static void register(){
        INSTANCE = NetworkRegistry.newSimpleChannel(GraveHT.id("main"), //name
                () -> PROTOCOL_VERSION, //versioning network
                PROTOCOL_VERSION::equals, //make sure clients can accept network
                PROTOCOL_VERSION::equals);

        INSTANCE.registerMessage(
                packetId++, //register network packet id, incremented so ids are not reused
                OpenPlumberTabletScreenPacket.class, //message type
                OpenPlumberTabletScreenPacket::encode,
                OpenPlumberTabletScreenPacket::decode,
                OpenPlumberTabletScreenPacket::handle);
    }
}
