// Stand-in for PalladiumCore's net.threetag.palladiumcore.event.Event: listeners in registration order; firing = iterating listeners().
package net.threetag.palladiumcore.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    // plain: a snapshot, so a listener may register another while the event fires
    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
