/*
 * Poses the arms for players with the completed_omnitrix superpower, driven by the prime ability's
 * timer, which is read once per frame and shared by both view branches. Third person gets
 * rotations only, while first person uses different angles plus position offsets. No enabled check
 * is made, so the pose applies whenever that timer is above zero.
 */
package com.tallezo.graveht.client.animations;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.client.model.animation.AnimationUtil;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.util.Easing;

public class OmnitrixPoses extends PalladiumAnimation {

    public static final OmnitrixPoses INSTANCE = new OmnitrixPoses();

    public OmnitrixPoses(){
        super(20);
    }

    @Override
    public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, FirstPersonContext firstPersonContext, float partialTicks){
        if(SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.ht", "completed_omnitrix"))){
            float animation = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.ht", "completed_omnitrix"), "prime", partialTicks);
            if(!firstPersonContext.firstPerson()) {
                if(animation > 0F) {
                    // INOUTBACK easing overshoots a little at both ends of the blend before
                    // settling on these angles.
                    builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-80F).setZRotDegrees(-10F).setYRotDegrees(-40F).animate(Easing.INOUTBACK, animation);
                    builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-120F).setZRotDegrees(-120F).setYRotDegrees(30F).animate(Easing.INOUTBACK, animation);
                }
            }
            if(firstPersonContext.firstPerson()) {
                if(animation > 0F) {
                    // First person sets positions as well as angles: the right arm moves to -1.5,
                    // -1 and -2.5, the left to 11, 7.5 and 1.
                    builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-80).setYRotDegrees(7).setZRotDegrees(0).setX(-1.5F).setY(-1).setZ(-2.5F).animate(Easing.INOUTBACK, animation);
                    builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-110).setYRotDegrees(35).setZRotDegrees(-40).setX(11).setY(7.5F).setZ(1).animate(Easing.INOUTBACK, animation);
                }
            }
        }
    }
}
