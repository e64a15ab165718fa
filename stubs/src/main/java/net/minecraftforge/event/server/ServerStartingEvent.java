// Stand-in for Forge's net.minecraftforge.event.server.ServerStartingEvent (Forge bus).
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
