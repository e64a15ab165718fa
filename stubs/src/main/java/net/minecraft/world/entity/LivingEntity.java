// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: attributes (from DefaultAttributes), health, hand
// items, mob effects (ticked server-side), hurt/death through PalladiumCore's LivingEntityEvents, and the tick that
// runs PowerManager.tick. The protected (Level, Entity) mirror ctor shares hands, attributes, health and effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladiumcore.event.EventResult;
import net.threetag.palladiumcore.event.LivingEntityEvents;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps health in a one-slot array and effects in a map, so that a mirror built from an entity
 * sees every change made on the original.
 */
public abstract class LivingEntity extends Entity {
    public float f_20883_;
    protected boolean f_20899_;
    private final AttributeMap attributes;
    private final float[] health;
    private final Map<MobEffect, MobEffectInstance> effects;
    protected final ItemStack[] hands;
    private boolean dead;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private LivingEntity lastHurtMob;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(defaultAttributes());
        this.health = new float[] {m_21233_()};
        this.effects = new LinkedHashMap<>();
        this.hands = new ItemStack[] {ItemStack.f_41583_, ItemStack.f_41583_};
    }

    protected LivingEntity(Level level, Entity mirrorOf) {
        super(level, mirrorOf);
        LivingEntity other = (LivingEntity) mirrorOf;
        this.attributes = other.attributes;
        this.health = other.health;
        this.effects = other.effects;
        this.hands = other.hands;
    }

    // The supplier the attribute map is built from (Player overrides it with its own defaults).
    @SuppressWarnings("unchecked")
    protected AttributeSupplier defaultAttributes() {
        return DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) m_6095_());
    }

    @Override
    protected void m_8097_() {
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.KNOCKBACK_RESISTANCE)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // --- attributes and health
    public AttributeMap m_21204_() {
        return attributes;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return health[0];
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float value) {
        health[0] = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) {
            m_21153_(m_21223_() + amount);
        }
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !dead && m_21223_() > 0.0F;
    }

    public boolean m_6162_() {
        return false;
    }

    @Override
    public float m_6080_() {
        return placement.yHeadRot;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        placement.yHeadRot = yHeadRot;
    }

    // --- hands
    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand == InteractionHand.MAIN_HAND ? 0 : 1];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand == InteractionHand.MAIN_HAND ? 0 : 1] = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    // --- effects
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return effects;
    }

    // addEffect: a longer or stronger instance replaces the current one.
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old == null || instance.m_19564_() > old.m_19564_() || (instance.m_19564_() == old.m_19564_() && instance.m_19557_() > old.m_19557_())) {
            effects.put(instance.m_19544_(), instance);
            return true;
        }
        return false;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick(this) && effects.get(instance.m_19544_()) == instance) {
                effects.remove(instance.m_19544_());
            }
        }
    }

    // --- tick
    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
        if (!m_9236_().f_46443_) {
            tickEffects();
        }
        for (LivingEntityEvents.Tick listener : LivingEntityEvents.TICK.listeners()) {
            listener.livingEntityTick(this);
        }
        PowerManager.tick(this);
    }

    public void m_8107_() {
    }

    // --- hurt and death
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, there are no invulnerability ticks, no armour or absorption reduction
        // and no knockback; the amount left after the listeners comes straight off health.
        if (m_9236_().f_46443_ || m_213877_() || dead || m_21224_() || m_6673_(source)) {
            return false;
        }
        AtomicReference<Float> ref = new AtomicReference<>(amount);
        for (LivingEntityEvents.Hurt listener : LivingEntityEvents.HURT.listeners()) {
            EventResult result = listener.livingEntityHurt(this, source, ref);
            if (result != null && result.isCancelled()) {
                return false;
            }
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        m_21153_(m_21223_() - ref.get());
        SoundEvent hurtSound = m_7975_(source);
        if (hurtSound != null) {
            m_5496_(hurtSound, m_6121_(), 1.0F);
        }
        if (m_21224_()) {
            for (LivingEntityEvents.Death listener : LivingEntityEvents.DEATH.listeners()) {
                EventResult result = listener.livingEntityDeath(this, source);
                if (result != null && result.isCancelled()) {
                    return true;
                }
            }
            SoundEvent deathSound = m_5592_();
            if (deathSound != null) {
                m_5496_(deathSound, m_6121_(), 1.0F);
            }
            m_6667_(source);
        }
        return true;
    }

    /**
     * Minecraft plays a death animation and drops loot and experience before removing the entity;
     * here it is discarded at once.
     */
    public void m_6667_(DamageSource source) {
        if (!dead) {
            dead = true;
            m_146870_();
        }
    }

    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    // getLastHurtMob: the last entity this one hurt
    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }
}
