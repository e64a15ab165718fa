// Stand-in for PalladiumCore's net.threetag.palladiumcore.event.LivingEntityEvents: hurt, death and tick of living
// entities (fired by LivingEntity).
package net.threetag.palladiumcore.event;

import java.util.concurrent.atomic.AtomicReference;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityEvents {
    public static final Event<Hurt> HURT = new Event<>();
    public static final Event<Death> DEATH = new Event<>();
    public static final Event<Tick> TICK = new Event<>();

    public interface Hurt {
        EventResult livingEntityHurt(LivingEntity entity, DamageSource damageSource, AtomicReference<Float> amount);
    }

    public interface Death {
        EventResult livingEntityDeath(LivingEntity entity, DamageSource damageSource);
    }

    public interface Tick {
        void livingEntityTick(LivingEntity entity);
    }
}
