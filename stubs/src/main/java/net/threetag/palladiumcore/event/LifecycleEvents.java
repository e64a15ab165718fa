// Stand-in for PalladiumCore's net.threetag.palladiumcore.event.LifecycleEvents: common setup (fired by the host).
package net.threetag.palladiumcore.event;

public class LifecycleEvents {
    public static final Event<Setup> SETUP = new Event<>();

    public interface Setup {
        void setup();
    }
}
