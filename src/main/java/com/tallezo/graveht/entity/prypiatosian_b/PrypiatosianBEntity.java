/*
 * A hostile mob animated through GeckoLib, with two synced flags: interested and free. Each tick
 * eases an angle toward the interested flag and, on the client, draws a smoke aura whose count
 * doubles once the mob is free. Using Items.f_42586_ on it uses up one item, marks it free and
 * attaches a superpower, and it records a score of 48 for a player who meets every omni condition.
 * Damage from entities other than players and arrows is roughly halved, and its own attacks deal
 * the attack attribute as a whole number.
 */
package com.tallezo.graveht.entity.prypiatosian_b;

import com.tallezo.gravecore.forge.compat.lodestone.AuraParticles;
import com.tallezo.graveht.abilities.HTAbilities;
import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.ScoreboardUtil;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PrypiatosianBEntity extends Monster implements GeoEntity {
    /**
     * Both synced booleans are registered against this class and get their defaults in m_8097_;
     * reading them before they are defined would throw.
     */
    private static final EntityDataAccessor<Boolean> DATA_INTERESTED_ID = SynchedEntityData.m_135353_(PrypiatosianBEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FREE = SynchedEntityData.m_135353_(PrypiatosianBEntity.class, EntityDataSerializers.f_135035_);
    /**
     * interestedAngle moves toward 1 or 0 each tick, and interestedAngleO keeps the previous
     * tick's value so a renderer can blend between the two.
     */
    private float interestedAngle;
    private float interestedAngleO;

    public PrypiatosianBEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Negative malus marks powder snow and water as blocked, lava costs 8, and both fire types
        // cost nothing, so paths go through fire and lava but never through water.
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.f_21364_ = 10;
    }

    protected void m_8097_() {
        // super runs first so the base entity's synced entries exist before these two are added;
        // both flags start false.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_INTERESTED_ID, false);
        this.f_19804_.m_135372_(FREE, false);
    }

    protected void m_8099_() {
        // Lower numbers take precedence: floating outranks leaping, which outranks melee, and
        // wandering or looking around run only when no higher goal wants control.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // This is the only target goal, so the mob picks a target only after something hurts it.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
    }

    public void m_7822_(byte id) {
        super.m_7822_(id);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12562_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12323_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    protected float m_6121_() {
        return 0.4F;
    }

    public void m_8107_() {
        // Client only and not while silent: about one tick in 24 plays a sound offset half a block
        // on each axis, with volume in [1, 2) and pitch in [0.3, 1.0).
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
            this.m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, SoundEvents.f_11702_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
        }

        super.m_8107_();
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_6084_()) {
            this.interestedAngleO = this.interestedAngle;
            if (this.isInterested()) {
                // Each tick closes 40% of the gap, so starting from 0 while interested the angle
                // reads 0.4, 0.64, 0.784 and only approaches 1.
                this.interestedAngle += (1.0F - this.interestedAngle) * 0.4F;
            } else {
                this.interestedAngle += (0.0F - this.interestedAngle) * 0.4F;
            }

            if (this.m_9236_().m_5776_()) {
                // Particles are spawned only in the client level; a freed mob gets 8 per tick
                // instead of 4, with the same colours and settings.
                if (!this.isFree()) {
                    AuraParticles.spawnAura(this.m_9236_(), this.m_20182_(), "#ffd61a", "#ff5e26", 4, "smoke", 0.9f, 0.2f);
                }
                if (this.isFree()) {
                    AuraParticles.spawnAura(this.m_9236_(), this.m_20182_(), "#ffd61a", "#ff5e26", 8, "smoke", 0.9f, 0.2f);
                }
            }

            if (this.m_6060_()) {
                this.m_252836_();
            }

        }
    }

    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(Items.f_42586_)) {
            // The scan score needs every check to pass: IS_OMNIUSER, the grave.omni.has tag
            // without grave.omni.user, an enabled OMNISCAN entry, this mob not yet holding the
            // prypia_free superpower, and no 48 among the player's playlist values. The superpower
            // is added below, so only the first use of the item on this mob can record the scan.
            if (HTPProperties.IS_OMNIUSER.get(player)
                    && TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.has")
                    && !TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.user")
                    && !AbilityUtil.getEnabledEntries(player, HTAbilities.OMNISCAN.get()).isEmpty()
                    && !SuperpowerUtil.hasSuperpower(this, new ResourceLocation("grave.ht", "util/prypia_free"))
                    && Arrays.stream(OmniSlotCycleAbility.GetPlaylistsToArray(player, true)).noneMatch(aFloat -> aFloat == 48f)) {

                ScoreboardUtil.setScore(player, "grave.omniscanned", 48);

            }

            // When f_35937_ is set on the player's abilities, nothing is consumed; otherwise one
            // item is taken from the held stack.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Freeing happens whether or not the scan conditions held, and SUCCESS is returned
            // either way.
            this.f_19804_.m_135381_(FREE, true);
            SuperpowerUtil.addSuperpower(this, new ResourceLocation("grave.ht", "util/prypia_free"));

            return InteractionResult.SUCCESS;
        } else {
            // Any other held item falls through to the inherited interaction.
            return super.m_6071_(player, hand);
        }
    }

    public boolean isFree() {
        return this.f_19804_.m_135370_(FREE);
    }

    public void setIsInterested(boolean interested) {
        this.f_19804_.m_135381_(DATA_INTERESTED_ID, interested);
    }

    public boolean isInterested() {
        return this.f_19804_.m_135370_(DATA_INTERESTED_ID);
    }

    public boolean m_6573_(Player player) {
        return super.m_6573_(player);
    }

    public Vec3 m_7939_() {
        // The offset is (0, 0.6 × eye height, 0.4 × width); at 0.65 wide with an eye height of
        // 1.89 it comes to about (0, 1.13, 0.26).
        return new Vec3(0.0, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {

            Entity entity = source.m_7639_();
            if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                // Damage from an attacking entity that is neither a player nor an arrow becomes
                // (amount + 1) / 2, so 9 drops to 5, 1 stays 1 and 0 rises to 0.5. Sources with no
                // entity pass through unchanged.
                amount = (amount + 1.0F) / 2.0F;
            }

            return super.m_6469_(source, amount);
        }
    }

    public boolean m_7327_(Entity target) {
        // The attack attribute is cast to int, so 6.7 deals 6; the follow-up call m_19970_ runs
        // only when the hit lands.
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (int) this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            m_19970_(this, target);
        }

        return hurt;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Eye height is 90% of the pose's height, which gives 1.89 for the 2.1-tall registered
        // type.
        return dimensions.f_20378_ * 0.9F;
    }

    /**
     * Each mob instance gets its own cache when it is constructed, and the cache holds GeckoLib's
     * animation state for the controllers below.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Adds a walk/idle loop plus an attack-strike animation played by GeckoLib's default
        // attack controller.
        controllers.add(DefaultAnimations.genericWalkIdleController(this));
        controllers.add(DefaultAnimations.genericAttackAnimation(this, DefaultAnimations.ATTACK_STRIKE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
