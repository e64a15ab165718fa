// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (implemented by net.minecraftforge.eventbus.EventBus).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // The event type of a lambda can't be read: it gets every event, wrong types are skipped.
    <T extends Event> void addListener(Consumer<T> listener);

    // Plain typed form (used by the stand-ins themselves).
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    // A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods.
    void register(Object target);

    // Plain: delivers the event to every listener whose parameter type accepts it, in registration order.
    void post(Event event);
}
