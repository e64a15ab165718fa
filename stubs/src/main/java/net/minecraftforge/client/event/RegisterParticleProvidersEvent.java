// Stand-in for Forge's net.minecraftforge.client.event.RegisterParticleProvidersEvent (mod bus, client).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
}
