// Stand-in for Palladium's net.threetag.palladium.power.ability.AbilityInstance: one ability entry of a held power for
// one entity: unlocked/enabled state, the held key, unique properties, and the server-side transition step.
package net.threetag.palladium.power.ability;

import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;

public class AbilityInstance {
    public enum Phase { FIRST_TICK, TICK, LAST_TICK }

    private final AbilityConfiguration configuration;
    private final IPowerHolder holder;
    private final PropertyManager propertyManager = new PropertyManager();
    private boolean unlocked;
    private boolean enabled;
    private int keyHeldTicks;
    private int enabledTicks;

    public AbilityInstance(AbilityConfiguration configuration, IPowerHolder holder) {
        this.configuration = configuration;
        this.holder = holder;
        configuration.getAbility().registerUniqueProperties(propertyManager);
        configuration.getUnlockingConditions().forEach(c -> c.registerAbilityProperties(this));
        configuration.getEnablingConditions().forEach(c -> c.registerAbilityProperties(this));
    }

    // the unique value when registered on this instance, else the configured one (power JSON or default)
    public <T> T getProperty(PalladiumProperty<T> property) {
        return propertyManager.isRegistered(property) ? propertyManager.get(property) : configuration.get(property);
    }

    public <T> void setUniqueProperty(PalladiumProperty<T> property, T value) {
        propertyManager.set(property, value);
    }

    public PropertyManager getPropertyManager() {
        return propertyManager;
    }

    public AbilityConfiguration getConfiguration() {
        return configuration;
    }

    public IPowerHolder getHolder() {
        return holder;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // consecutive enabled ticks so far (0 while disabled)
    public int getEnabledTicks() {
        return enabledTicks;
    }

    public void holdKey(int ticks) {
        keyHeldTicks = ticks;
    }

    // server tick: unlocked = all unlocking conditions pass; enabled = unlocked and (key held or all enabling pass).
    // Each hook run is passed to `record` first, for the client replay.
    public void tick(LivingEntity entity, BiConsumer<Phase, Boolean> record) {
        DataContext context = new DataContext().with(DataContextType.ENTITY, entity).with(DataContextType.ABILITY, this);
        boolean held = keyHeldTicks > 0;
        if (held) {
            keyHeldTicks--;
        }
        unlocked = all(configuration.getUnlockingConditions(), context);
        boolean was = enabled;
        enabled = unlocked && (held || all(configuration.getEnablingConditions(), context));
        enabledTicks = enabled ? enabledTicks + 1 : 0;
        if (enabled && !was) {
            step(Phase.FIRST_TICK, entity, true, record);
        }
        step(Phase.TICK, entity, enabled, record);
        if (!enabled && was) {
            step(Phase.LAST_TICK, entity, true, record);
        }
    }

    // the power is removed: an enabled instance stops now (lastTick with enabled=true, as on a normal stop)
    public void stop(LivingEntity entity, BiConsumer<Phase, Boolean> record) {
        keyHeldTicks = 0;
        enabledTicks = 0;
        if (enabled) {
            enabled = false;
            step(Phase.LAST_TICK, entity, true, record);
        }
    }

    private void step(Phase phase, LivingEntity entity, boolean flag, BiConsumer<Phase, Boolean> record) {
        record.accept(phase, flag);
        run(phase, entity, flag);
    }

    public void run(Phase phase, LivingEntity entity, boolean flag) {
        Ability ability = configuration.getAbility();
        switch (phase) {
            case FIRST_TICK -> ability.firstTick(entity, this, holder, flag);
            case TICK -> ability.tick(entity, this, holder, flag);
            case LAST_TICK -> ability.lastTick(entity, this, holder, flag);
        }
    }

    private static boolean all(List<Condition> conditions, DataContext context) {
        for (Condition condition : conditions) {
            if (!condition.active(context)) {
                return false;
            }
        }
        return true;
    }
}
