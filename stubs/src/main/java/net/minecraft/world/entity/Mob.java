// Stand-in for Minecraft's net.minecraft.world.entity.Mob: goal selectors (goals are built and kept; on the server each
// tick starts the target goals that can start, of which only the owner goals ever can),
// navigation, pathfinding malus, target, xp reward and the interact hook.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the goal selectors, target and pathfinding costs.
 */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_ = new PathNavigation(this);
    protected int f_21364_;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            f_21346_.getGoals().stream().map(Map.Entry::getValue).filter(g -> g.m_8036_()).forEach(g -> g.m_8056_());
        }
    }

    public GoalSelector goalSelector() {
        return f_21345_;
    }

    public GoalSelector targetSelector() {
        return f_21346_;
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public float m_21439_(BlockPathTypes type) {
        return pathfindingMalus.getOrDefault(type, type.getMalus());
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public int xpReward() {
        return f_21364_;
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Unlike Minecraft, leash and spawn-egg handling are skipped, so every interaction goes
        // straight to m_6071_.
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    public int m_8132_() {
        return 40;
    }
}
