// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal: a tame, standing animal
// targets what its owner last hurt, when the animal's m_7757_ (wantsToAttack) agrees.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity handled;

    public OwnerHurtTargetGoal(TamableAnimal tamable) {
        this.tamable = tamable;
    }

    protected LivingEntity victim(LivingEntity owner) {
        return owner.m_21214_();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = tamable.m_269323_();
        LivingEntity victim = owner == null ? null : victim(owner);
        // Vanilla compares the owner's last-hurt timestamp and checks canAttack; here a victim
        // already handled never retriggers.
        return tamable.m_21824_() && !tamable.m_21827_() && victim != null && victim != handled && tamable.m_7757_(victim, owner);
    }

    @Override
    public void m_8056_() {
        handled = victim(tamable.m_269323_());
        tamable.m_6710_(handled);
    }
}
