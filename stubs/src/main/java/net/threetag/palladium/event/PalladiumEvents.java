// Stand-in for Palladium's net.threetag.palladium.event.PalladiumEvents: REGISTER_PROPERTY, fired once per entity by
// EntityPropertyHandler.getHandler.
package net.threetag.palladium.event;

import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladiumcore.event.Event;

public class PalladiumEvents {
    public static final Event<RegisterProperty> REGISTER_PROPERTY = new Event<>();

    public interface RegisterProperty {
        void register(EntityPropertyHandler handler);
    }
}
