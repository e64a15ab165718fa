// Stand-in for Palladium's net.threetag.palladium.util.property.EntityPropertyHandler: an entity's properties, kept
// per entity UUID (so a client mirror shares them); created on first getHandler, which fires REGISTER_PROPERTY once.
package net.threetag.palladium.util.property;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.threetag.palladium.event.PalladiumEvents;

public class EntityPropertyHandler extends PropertyManager {
    /**
     * One static map keyed by UUID holds every handler in this stub, whereas Palladium keeps a
     * handler on each entity object, so its client and server entities never share one.
     */
    private static final Map<UUID, EntityPropertyHandler> HANDLERS = new HashMap<>();
    private final Entity entity;

    private EntityPropertyHandler(Entity entity) {
        this.entity = entity;
    }

    public static Optional<EntityPropertyHandler> getHandler(Entity entity) {
        if (entity == null) {
            return Optional.empty();
        }
        EntityPropertyHandler handler = HANDLERS.get(entity.m_20148_());
        if (handler == null) {
            handler = new EntityPropertyHandler(entity);
            HANDLERS.put(entity.m_20148_(), handler);
            for (PalladiumEvents.RegisterProperty listener : PalladiumEvents.REGISTER_PROPERTY.listeners()) {
                listener.register(handler);
            }
        }
        return Optional.of(handler);
    }

    public Entity getEntity() {
        return entity;
    }
}
