// Stand-in for Palladium's net.threetag.palladium.power.PowerManager: the loaded powers, each entity's PowerHandler
// (per entity UUID, so a client mirror shares it), and the per-tick entry point called by LivingEntity's tick.
package net.threetag.palladium.power;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

public class PowerManager {
    private static final Map<ResourceLocation, Power> POWERS = new LinkedHashMap<>();
    private static final Map<UUID, PowerHandler> HANDLERS = new HashMap<>();

    public static Optional<IPowerHandler> getPowerHandler(LivingEntity entity) {
        return Optional.of(getHandler(entity));
    }

    // plain members below
    public static PowerHandler getHandler(LivingEntity entity) {
        return HANDLERS.computeIfAbsent(entity.m_20148_(), k -> new PowerHandler(entity));
    }

    @Nullable
    public static Power getPower(ResourceLocation id) {
        return POWERS.get(id);
    }

    public static Map<ResourceLocation, Power> getPowers() {
        return Collections.unmodifiableMap(POWERS);
    }

    // AddonPackManager's load: the powers replace the previous ones
    public static void setPowers(Map<ResourceLocation, Power> powers) {
        POWERS.clear();
        POWERS.putAll(powers);
    }

    // server entity: runs its abilities; client entity: replays what the server ran
    public static void tick(LivingEntity entity) {
        PowerHandler handler = HANDLERS.get(entity.m_20148_());
        if (handler == null) {
            return;
        }
        if (entity.m_9236_().m_5776_()) {
            handler.replay(entity);
        } else {
            handler.tick(entity);
        }
    }
}
