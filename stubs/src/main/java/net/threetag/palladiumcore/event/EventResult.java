// Stand-in for PalladiumCore's net.threetag.palladiumcore.event.EventResult: pass or cancel.
package net.threetag.palladiumcore.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult(false);
    private static final EventResult CANCEL = new EventResult(true);
    private final boolean cancelled;

    private EventResult(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult cancel() {
        return CANCEL;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
