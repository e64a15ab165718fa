// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: a plain synchronous IEventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call, boolean untyped) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge resolves the lambda's event type; here the listener is offered every event.
        listeners.add(new Listener(Event.class, e -> ((Consumer<Event>) listener).accept(e), true));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, e -> ((Consumer<Event>) listener).accept(e), false));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics
                        || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    // Forge throws IllegalArgumentException for a bad parameter list; here the
                    // method is skipped.
                    continue;
                }
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, receiver, e), false));
            }
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            throw cause instanceof RuntimeException r ? r : new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void post(Event event) {
        for (Listener l : listeners) {
            if (!l.type().isInstance(event)) {
                continue;
            }
            try {
                l.call().accept(event);
            } catch (ClassCastException ex) {
                // an untyped lambda listener for another event type fails its cast in the (hidden) lambda frame
                StackTraceElement[] st = ex.getStackTrace();
                // Also drops such an exception raised by the listener's own lambda body, which
                // Forge would propagate.
                boolean wrongType = l.untyped() && st.length > 0
                        && (st[0].getClassName().startsWith(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"));
                if (!wrongType) {
                    throw ex;
                }
            }
        }
    }
}
