// Stand-in for Minecraft's net.minecraft.world.entity.Entity: type, level, UUID, tags, position/rotation, tick count,
// synced data, fire ticks and removal. The protected (Level, Entity) ctor builds a client mirror that shares the
// mirrored entity's tags, UUID, position and synced data.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * Counts ticks, burns down fire and reports removal, with most hooks left as empty bodies or fixed
 * returns.
 */
public abstract class Entity {
    // Position and rotation, shared with a client mirror.
    protected static final class Placement {
        double x, y, z;
        float yRot, xRot, yHeadRot;
    }

    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public float f_19787_;
    public float f_19867_;
    private final EntityType<?> type;
    private Level level;
    private UUID uuid;
    private final Set<String> tags;
    protected final Placement placement;
    private int remainingFireTicks;
    private boolean removed;
    private boolean silent;
    private boolean crouching;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.tags = new LinkedHashSet<>();
        this.placement = new Placement();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected Entity(Level level, Entity mirrorOf) {
        this.type = mirrorOf.type;
        this.level = level;
        this.uuid = mirrorOf.uuid;
        this.tags = mirrorOf.tags;
        this.placement = mirrorOf.placement;
        this.f_19804_ = mirrorOf.f_19804_;
    }

    protected abstract void m_8097_();

    /**
     * This only advances the tick counter and the fire countdown; unlike Minecraft's tick, a
     * burning entity takes no fire damage and nothing moves.
     */
    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    public double m_20185_() {
        return placement.x;
    }

    public double m_20186_() {
        return placement.y;
    }

    public double m_20189_() {
        return placement.z;
    }

    public Vec3 m_20182_() {
        return new Vec3(placement.x, placement.y, placement.z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(placement.x, placement.y, placement.z);
    }

    public BlockPos m_20097_() {
        return BlockPos.m_274561_(placement.x, placement.y - 0.2, placement.z);
    }

    public void m_6034_(double x, double y, double z) {
        placement.x = x;
        placement.y = y;
        placement.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        placement.yRot = yRot;
        placement.xRot = xRot;
        placement.yHeadRot = yRot;
    }

    public float m_146908_() {
        return placement.yRot;
    }

    public float m_146909_() {
        return placement.xRot;
    }

    public void m_146922_(float yRot) {
        placement.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        placement.xRot = xRot;
    }

    public float m_6080_() {
        return 0.0F;
    }

    public void m_5616_(float yHeadRot) {
    }

    /**
     * This always uses the standing pose and the type's base size, unlike Minecraft, which caches
     * the eye height for the current pose and dimensions.
     */
    public float m_20192_() {
        return m_6431_(Pose.STANDING, type.m_20680_());
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public float m_20205_() {
        return type.m_20680_().f_20377_;
    }

    public float m_20206_() {
        return type.m_20680_().f_20378_;
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, m_20192_(), m_20205_() * 0.4F);
    }

    public Component m_5446_() {
        ResourceLocation id = EntityType.m_20613_(type);
        return Component.m_237115_(id == null ? "entity.unknown" : "entity." + id.m_135827_() + "." + id.m_135815_());
    }

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_252836_() {
        remainingFireTicks = 0;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    // setRemainingFireTicks (the host puts back the server's value after an entity's client tick)
    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public void setCrouching(boolean crouching) {
        this.crouching = crouching;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    // discard: removes the entity from its level.
    public void m_146870_() {
        removed = true;
        if (level != null) {
            level.getEntities().remove(this);
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Only removal makes an entity invulnerable here; Minecraft also honours the invulnerable flag
     * and fire immunity.
     */
    public boolean m_6673_(DamageSource source) {
        return removed;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    protected void m_19970_(LivingEntity attacker, Entity target) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent && level != null) {
            level.m_7785_(placement.x, placement.y, placement.z, sound, m_5720_(), volume, pitch, false);
        }
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void m_146852_(GameEvent event, @Nullable Entity cause) {
    }

    public void m_7822_(byte id) {
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // load from NBT (EntityType.m_20645_): position "Pos" is not read; "Tags"-style data is left to subclasses.
    public void m_20258_(CompoundTag tag) {
        // Unlike Minecraft's load, the UUID and rotation are not read either; only the subclass
        // hook runs.
        m_7378_(tag);
    }

    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        ResourceLocation id = EntityType.m_20613_(type);
        return (id == null ? getClass().getSimpleName() : id.toString()) + "[" + uuid + "]";
    }
}
