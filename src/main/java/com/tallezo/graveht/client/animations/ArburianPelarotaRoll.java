/*
 * Poses the player model for the arburian_pelarota superpower and does nothing for players without
 * it. Three abilities are checked independently in a fixed order: baller_mode tilts the chest by a
 * per-player roll angle, belly_flop eases the whole body into a flat pose, and block_pose raises
 * both arms. When several are enabled they write to the same builder in that order, so belly_flop
 * and block_pose both set the arm parts and block_pose writes last.
 */
package com.tallezo.graveht.client.animations;

import com.tallezo.graveht.util.HTAlienProperties;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.client.model.animation.AnimationUtil;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.Easing;

public class ArburianPelarotaRoll extends PalladiumAnimation {


    public static final ArburianPelarotaRoll INSTANCE = new ArburianPelarotaRoll();


    public ArburianPelarotaRoll(){
        super(20);
    }

    @Override
    public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, PalladiumAnimation.FirstPersonContext firstPersonContext, float partialTicks){
        if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "arburian_pelarota"))) {

            //baller mode roll

            if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "arburian_pelarota"),"baller_mode")) {
                Float ROLL;
                // The angle is read from this player's CANNONROLL property on every frame and
                // applied without easing, so the chest follows the property's current value
                // directly; first person leaves the chest alone.
                ROLL = HTAlienProperties.CANNONROLL.get(player);
                if (!firstPersonContext.firstPerson()){
                    builder.get(PlayerModelPart.CHEST).setXRotDegrees(ROLL);
                }
            }
            if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "arburian_pelarota"), "belly_flop")) {
                float animation = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "arburian_pelarota"), "belly_flop", partialTicks);
                if (!firstPersonContext.firstPerson()) {
                    // The ability's timer value serves as the progress given to animate, so at
                    // zero nothing is applied, and as it rises the offsets below blend in with
                    // sine easing.
                    if (animation > 0F) {
                        // The body drops 4 and shifts 15 forward while pitched to -90 degrees; the
                        // head, arms and legs get matching offsets, with the arms spread to 90 and
                        // -90 and the legs to 15 and -15 about Z.
                        builder.get(PlayerModelPart.BODY).moveY(4F).moveZ(15F).setXRotDegrees(-90F).animate(Easing.INOUTSINE, animation);
                        builder.get(PlayerModelPart.HEAD).moveZ(-1F).setXRotDegrees(0F).setYRotDegrees(0F).setZRotDegrees(0F).animate(Easing.INOUTSINE, animation);
                        builder.get(PlayerModelPart.RIGHT_ARM).moveZ(-1.5F).setZRotDegrees(90F).animate(Easing.INOUTSINE, animation);
                        builder.get(PlayerModelPart.LEFT_ARM).moveZ(-1.5F).setZRotDegrees(-90F).animate(Easing.INOUTSINE, animation);
                        builder.get(PlayerModelPart.RIGHT_LEG).setZRotDegrees(15F).animate(Easing.INOUTSINE, animation);
                        builder.get(PlayerModelPart.LEFT_LEG).setZRotDegrees(-15F).animate(Easing.INOUTSINE, animation);
                    }
                }
            }
            if(AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "arburian_pelarota"), "block_pose")) {
                float animation = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "arburian_pelarota"), "block_pose", partialTicks);
                if(!firstPersonContext.firstPerson()) {
                    if(animation > 0F) {
                        // Third person raises the right arm to -90 and the left to -140; first
                        // person uses -140 for both, with the Y and Z angles mirrored between the
                        // arms in both views.
                        builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-90F).setYRotDegrees(-62.5F).setZRotDegrees(36.5F).animate(Easing.INOUTCUBIC, animation);
                        builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-140F).setYRotDegrees(62.5F).setZRotDegrees(-36.5F).animate(Easing.INOUTCUBIC, animation);
                    }
                }
                if(firstPersonContext.firstPerson()) {
                    if(animation > 0F) {
                        builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-140F).setYRotDegrees(-62.5F).setZRotDegrees(36.5F).animate(Easing.INOUTCUBIC, animation);
                        builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-140F).setYRotDegrees(62.5F).setZRotDegrees(-36.5F).animate(Easing.INOUTCUBIC, animation);
                    }
                }
            }
        }
    }
}
