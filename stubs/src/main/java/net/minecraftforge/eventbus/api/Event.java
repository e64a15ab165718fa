// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: base class of every posted event.
package net.minecraftforge.eventbus.api;

public class Event {
}
