// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal: as OwnerHurtTargetGoal,
// for what last hurt the owner.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends OwnerHurtTargetGoal {
    public OwnerHurtByTargetGoal(TamableAnimal tamable) {
        super(tamable);
    }

    @Override
    protected LivingEntity victim(LivingEntity owner) {
        return owner.m_21188_();
    }
}
