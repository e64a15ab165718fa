// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel: the parts the mod reads. Plain ctor.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    /** head */
    public final ModelPart f_102808_ = new ModelPart();
    /** rightLeg */
    public final ModelPart f_102813_ = new ModelPart();
    /** leftLeg */
    public final ModelPart f_102814_ = new ModelPart();
}
