/*
 * Defines a tamable, GeckoLib-animated mob with fixed goals, food handling on interaction,
 * owner-aware attack rules and reduced damage from most non-player sources. A synced boolean
 * (DATA_INTERESTED_ID) is registered in m_8097_ and must exist before setIsInterested or
 * isInterested run. Each tick, m_8119_ eases interestedAngle toward that flag, and
 * getHeadRollAngle interpolates it for rendering. registerControllers ties walk, attack and
 * sitting animations to entity state, and the inner SplixAvoidEntityGoal makes the mob flee Llama
 * instances while m_21824_ is false.
 */
package com.tallezo.graveht.entity.sonarosian;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SonarosianEntity extends TamableAnimal implements GeoEntity {

	/**
	 * Accepts a living entity only when its m_6095_ result is identical to EntityType.f_20524_ or
	 * EntityType.f_20501_.
	 */
	public static final Predicate<LivingEntity> PREY_SELECTOR = entity -> {
		EntityType<?> entityType = entity.m_6095_();
		return entityType == EntityType.f_20524_ || entityType == EntityType.f_20501_;
	};

	/**
	 * Synced flag read by isInterested; m_8097_ gives it its default of false.
	 */
	private static final EntityDataAccessor<Boolean> DATA_INTERESTED_ID = SynchedEntityData.m_135353_(SonarosianEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Current and previous tick values of the head tilt blend; they start at 0, and the easing in
	 * m_8119_ keeps them within 0..1.
	 */
	private float interestedAngle;
	private float interestedAngleO;

	/**
	 * GeckoLib animation state for this instance, returned by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public SonarosianEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
		super(entityType, level);
		// Starts untamed and gives both powder snow path types a negative malus so paths avoid
		// them.
		m_7105_(false);
		m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
		m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
	}
	
	protected void m_8097_() {
		super.m_8097_();
		// Registers the interested flag with default false; setIsInterested and isInterested rely
		// on this entry existing.
		this.f_19804_.m_135372_(DATA_INTERESTED_ID, false);
	}

	protected void m_8099_() {
		// Lower numbers win when goals compete: floating comes first, Llama avoidance at 3
		// outranks leaping and melee, and the two look goals share priority 10.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(3, new SplixAvoidEntityGoal<>(this, Llama.class, 24.0F, 1.5, 1.5));
		this.f_21345_.m_25352_(4, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0, true));
		this.f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		// Target goals run owner-related targeting first, then retaliation; the Player entry
		// filters candidates through isAngryAt.
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::isAngryAt));
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, AbstractSkeleton.class, false));
	}

	public void m_7822_(byte id) {
		super.m_7822_(id);
	}

	public void m_7105_(boolean tame) {
		super.m_7105_(tame);
	}

	public boolean m_6898_(ItemStack stack) {
		Item item = stack.m_41720_();
		// m_41472_ is checked first, so getFoodProperties is only read for items that pass it. The
		// m_6071_ heal relies on the same guard.
		return (item.m_41472_() && stack.getFoodProperties(this).m_38746_()) ? true : false;
	}

	/**
	* Plays the step sound for the entity
	*/
	protected void m_7355_(BlockPos pos, BlockState block) {
		this.m_5496_(SoundEvents.f_12624_, 0.15F, 1.0F);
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
		super.m_8107_();
	}

	public void m_8119_() {
		super.m_8119_();

		// Only updates while m_6084_ holds; interestedAngleO saves last tick's value first so
		// getHeadRollAngle can interpolate between them.
		if (this.m_6084_()) {
			this.interestedAngleO = this.interestedAngle;

			if (this.isInterested()) {
				// Moves 40% of the remaining distance each tick: from 0 the angle goes 0.4, 0.64,
				// 0.784 toward 1, and decays the same way toward 0 when the flag clears.
				this.interestedAngle = this.interestedAngle + (1.0F - this.interestedAngle) * 0.4F;
			} else {
				this.interestedAngle = this.interestedAngle + (0.0F - this.interestedAngle) * 0.4F;
			}
		}
	}

	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
	}

	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// When m_21824_ holds, food accepted by m_6898_ is used only while m_21223_ is below
		// m_21233_; its m_38744_ value goes to m_5634_, and one item is consumed unless the
		// player's f_35937_ flag is set.
		if (this.m_21824_()) {
			if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
				this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
				if (!player.m_150110_().f_35937_) {
					itemstack.m_41774_(1);
				}

				this.m_146852_(GameEvent.f_157806_, this);
				return InteractionResult.SUCCESS;
			}

			// Otherwise the superclass is asked first; if its result fails m_19077_ (or m_6162_
			// holds) and m_21830_ accepts the player, m_21839_ flips, and f_20899_, navigation and
			// target are cleared so the change takes effect at once.
			InteractionResult interactionresult = super.m_6071_(player, hand);
			if ((!interactionresult.m_19077_() || this.m_6162_()) && this.m_21830_(player)) {
				this.m_21839_(!this.m_21827_());
				this.f_20899_ = false;
				this.f_21344_.m_26573_();
				this.m_6710_(null);
				return InteractionResult.SUCCESS;
			}

			return interactionresult;
		}

		// Entities failing m_21824_ get only the superclass behaviour.
		return super.m_6071_(player, hand);
	}

	public void setIsInterested(boolean isInterested) {
		this.f_19804_.m_135381_(DATA_INTERESTED_ID, isInterested);
	}

	public boolean isInterested() {
		return this.f_19804_.m_135370_(DATA_INTERESTED_ID);
	}

	/**
	 * Creepers and Ghasts are always refused; another SonarosianEntity is allowed only if it fails
	 * m_21824_ or has a different m_269323_; a Player is refused when the owner is a Player whose
	 * m_7099_ rejects it; an AbstractHorse passing m_30614_ is refused; any other TamableAnimal is
	 * allowed only if it fails m_21824_; everything else is allowed.
	 */
	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
			if (target instanceof SonarosianEntity) {
				SonarosianEntity sonarosian = (SonarosianEntity)target;
				return !sonarosian.m_21824_() || sonarosian.m_269323_() != owner;
			} else if (target instanceof Player && owner instanceof Player && !((Player)owner).m_7099_((Player)target)) {
				return false;
			} else if (target instanceof AbstractHorse && ((AbstractHorse)target).m_30614_()) {
				return false;
			} else {
				return !(target instanceof TamableAnimal) || !((TamableAnimal)target).m_21824_();
			}
		} else {
			return false;
		}
	}

	public boolean m_6573_(Player player) {
		return super.m_6573_(player);
	}

	/**
	 * Offset of 60% of m_20192_ up and 40% of m_20205_ along z; with 0.8 and 0.6 that gives (0,
	 * 0.48, 0.24).
	 */
	public Vec3 m_7939_() {
		return new Vec3(0.0D, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
	}

	/**
	 * Filter for the Player target goal; it rejects every candidate.
	 */
	private boolean isAngryAt(Object object) {
		return false;
	}

	public boolean m_6469_(DamageSource source, float input) {
		// Returns early for damage that m_6673_ accepts, before any state change.
		if (this.m_6673_(source)) return false;

		Entity entity = source.m_7639_();

		// Clears m_21839_ only when the level's f_46443_ flag is false, so each hit that gets past
		// the check above resets it.
		if (!this.m_9236_().f_46443_) {
			this.m_21839_(false);
		}

		// Damage whose m_7639_ entity is neither a Player nor an AbstractArrow becomes (input + 1)
		// / 2: 6 becomes 3.5, 1 stays 1, and 0 rises to 0.5.
		if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
			input = (input + 1.0F) / 2.0F;
		}

		return super.m_6469_(source, input);
	}

	public boolean m_7327_(Entity target) {
		// The f_22281_ attribute value is truncated to int, so 4.7 deals 4; m_19970_ runs only
		// when the target reports it was hurt.
		boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (int)this.m_21133_(Attributes.f_22281_));
		if (hurt) {
			this.m_19970_(this, target);
		}

		return hurt;
	}

	public float getHeadRollAngle(float partialTick) {
		// Blends the previous and current angle by partialTick, then scales it so a full tilt of 1
		// gives 0.15 × π ≈ 0.471.
		return Mth.m_14179_(partialTick, this.interestedAngleO, this.interestedAngle) * 0.15F * (float)Math.PI;
	}

	protected float m_6431_(Pose pose, EntityDimensions entityDim) {
		// Returns 80% of the dimension's f_20378_; 0.85 gives 0.68.
		return entityDim.f_20378_ * 0.8F;
	}

	public int m_8132_() {
		// Returns 20 while m_21825_ holds, otherwise the superclass value.
		return this.m_21825_() ? 20 : super.m_8132_();
	}

	/**
	 * Never pairs with another Animal; m_142606_ likewise yields no offspring.
	 */
	public boolean m_7848_(Animal other) {
		return false;
	}

	@Nullable
	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
		return null;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Three independent controllers run side by side; the Sitting one keeps
		// DefaultAnimations.SIT going while m_21825_ holds and stops otherwise.
		controllers.add(DefaultAnimations.genericWalkIdleController(this));
		controllers.add(DefaultAnimations.genericAttackAnimation(this, DefaultAnimations.ATTACK_STRIKE));
		controllers.add(new AnimationController<>(this, "Sitting", state -> {
			return m_21825_() ? (
				state.setAndContinue(DefaultAnimations.SIT)
			) : PlayState.STOP;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Starts only when the base check passes, f_25016_ is a Llama, the owning mob fails m_21824_,
	 * and avoidLlama's random roll passes.
	 */
	class SplixAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
		private final SonarosianEntity sonarosian;
	
		public SplixAvoidEntityGoal(SonarosianEntity sonarosian, Class<T> avoidClass, float distance, double walkSpeedModifier, double sprintSpeedModifier) {
			super(sonarosian, avoidClass, distance, walkSpeedModifier, sprintSpeedModifier);
			this.sonarosian = sonarosian;
		}
	
		public boolean m_8036_() {
			if (super.m_8036_() && this.f_25016_ instanceof Llama) {
				return !sonarosian.m_21824_() && this.avoidLlama((Llama)this.f_25016_);
			} else {
				return false;
			}
		}
	
		private boolean avoidLlama(Llama llama) {
			// Passes when the llama's m_30823_ value is at least a fresh m_188503_(5) draw from
			// the mob's f_19796_.
			return llama.m_30823_() >= SonarosianEntity.this.f_19796_.m_188503_(5);
		}

		public void m_8056_() {
			// Clears the mob's target on start and on every tick so it holds no target while
			// fleeing.
			SonarosianEntity.this.m_6710_(null);
			super.m_8056_();
		}

		public void m_8037_() {
			SonarosianEntity.this.m_6710_(null);
			super.m_8037_();
		}
	}
}
