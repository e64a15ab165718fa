// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal: owner UUID, tame and sit state. Loading from NBT
// (EntityType.m_20645_) reads "Owner" (a UUID or UUID string) and tames the animal; the owner is looked up in the level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Stores the owner by UUID and resolves it through the level when asked.
 */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    @Nullable
    private UUID ownerUUID;
    private boolean tame;
    private boolean orderedToSit;
    private boolean inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        UUID owner = tag.m_128342_("Owner");
        if (owner != null) {
            m_21816_(owner);
            m_7105_(true);
        }
        orderedToSit = tag.m_128471_("Sitting");
        inSittingPose = orderedToSit;
    }

    public boolean m_21824_() {
        return tame;
    }

    public void m_7105_(boolean tame) {
        this.tame = tame;
    }

    public boolean m_21827_() {
        return orderedToSit;
    }

    public void m_21839_(boolean sit) {
        this.orderedToSit = sit;
        this.inSittingPose = sit;
    }

    public boolean m_21825_() {
        return inSittingPose;
    }

    public void m_21837_(boolean sitting) {
        this.inSittingPose = sitting;
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_21816_(@Nullable UUID owner) {
        this.ownerUUID = owner;
    }

    // tame: sets tame and the owner.
    public void m_21828_(net.minecraft.world.entity.player.Player player) {
        // Unlike Minecraft, no tame-animal advancement trigger fires.
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // Minecraft looks up only a player with this UUID; here any living entity in the level can
        // be the owner.
        return ownerUUID == null || m_9236_() == null ? null : m_9236_().getEntity(ownerUUID) instanceof LivingEntity l ? l : null;
    }

    public boolean m_21830_(LivingEntity entity) {
        return ownerUUID != null && ownerUUID.equals(entity.m_20148_());
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return true;
    }
}
