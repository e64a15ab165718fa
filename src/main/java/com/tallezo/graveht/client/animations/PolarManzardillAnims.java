/*
 * Poses the player for the polar_manzardill superpower in three independent parts: a running pose
 * eased in by the run ability's timer, a crouch pose while player.m_6047_() is true, and a scaled
 * first-person arm pose while arms_firstperson is enabled. The run and crouch parts apply only in
 * third person and run in that order on the same builder, so when both hold, the crouch changes to
 * the arms come after the run ones.
 */
package com.tallezo.graveht.client.animations;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.client.model.animation.AnimationUtil;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.Easing;

public class PolarManzardillAnims extends PalladiumAnimation{

    public static final PolarManzardillAnims INSTANCE = new PolarManzardillAnims();

    public PolarManzardillAnims(){
        super(20);
    }

    @Override
    public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, FirstPersonContext firstPersonContext, float partialTicks){
        if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "polar_manzardill"))) {
            float run_anim = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "polar_manzardill"),"run",partialTicks);

            // Running animation
            if (!firstPersonContext.firstPerson()) {
                if (run_anim > 0F) {
                    // Both arms take the X rotation read from model.f_102813_ and both legs the
                    // one from model.f_102814_, so each pair swings in unison rather than
                    // alternating, blended in by the run timer.
                    builder.get(PlayerModelPart.LEFT_ARM).setXRot(model.f_102813_.f_104203_).animate(Easing.INOUTQUAD, run_anim);
                    builder.get(PlayerModelPart.RIGHT_ARM).setXRot(model.f_102813_.f_104203_).animate(Easing.INOUTQUAD, run_anim);
                    builder.get(PlayerModelPart.RIGHT_LEG).setXRot(model.f_102814_.f_104203_).animate(Easing.INOUTQUAD, run_anim);
                    builder.get(PlayerModelPart.LEFT_LEG).setXRot(model.f_102814_.f_104203_).animate(Easing.INOUTQUAD, run_anim);
                }
            }

            // Crouching animation
            if(player.m_6047_() && !firstPersonContext.firstPerson()) {
                // The arms are offset to mirrored X positions of -5 and 5 and the legs set to Y 11
                // and Z -1, alongside a -25 degree pitch on the arms and chest.
                builder.get(PlayerModelPart.RIGHT_ARM)
                        .rotateXDegrees(-25)
                        .setX(-5)
                        .setY(1)
                        .setZ(0);
                builder.get(PlayerModelPart.LEFT_ARM)
                        .rotateXDegrees(-25)
                        .setX(5)
                        .setY(1)
                        .setZ(0);
                builder.get(PlayerModelPart.CHEST)
                        .rotateXDegrees(-25)
                        .setY(1);
                builder.get(PlayerModelPart.RIGHT_LEG)
                        .setY(11)
                        .setZ(-1);
                builder.get(PlayerModelPart.LEFT_LEG)
                        .setY(11)
                        .setZ(-1);
            }

            if(AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "polar_manzardill"), "arms_firstperson"))
                if(firstPersonContext.firstPerson()) {
                    // Both arms shrink to 0.75 on every axis and sit at mirrored X positions of
                    // 3.5 and -3.5, with Y rotations of 45 and -45.
                    builder.get(PlayerModelPart.RIGHT_ARM)
                            .scaleX(0.75F).scaleY(0.75F).scaleZ(0.75F)
                            .setX(3.5F).setY(-2.5F).setZ(-2.5F)
                            .setXRotDegrees(20).setYRotDegrees(45);
                    builder.get(PlayerModelPart.LEFT_ARM)
                            .scaleX(0.75F).scaleY(0.75F).scaleZ(0.75F)
                            .setX(-3.5F).setY(-2.5F).setZ(-2.5F)
                            .setXRotDegrees(20).setYRotDegrees(-45);
                }
            }
        }

}
