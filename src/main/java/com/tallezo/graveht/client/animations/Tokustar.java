/*
 * Poses the player model for holders of the to_kustar superpower, with separate first- and
 * third-person poses driven by ability state and animation timers. A block pose eases the arms in
 * by its timer, and barrage_1 and barrage_2 set mirrored arm poses. A single stomp timer is read
 * in two windows that move the arms, legs, head and chest in turn. The blocks are checked one
 * after another, so several can write the same part in one frame, and the last one to run writes
 * last.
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

public class Tokustar extends PalladiumAnimation {
   public static final Tokustar INSTANCE;

   public Tokustar() {
      super(20);
   }

   public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, FirstPersonContext firstPersonContext, float partialTicks) {
      if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "to_kustar"))) {
         // Both view branches below use this value. They differ only in the right arm's X
         // rotation: -90 degrees in third person, -140 in first person.
         float block_anim = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "to_kustar"), "block_pose", partialTicks);
         if (!firstPersonContext.firstPerson() && block_anim > 0.0F) {
            builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-90.0F).setYRotDegrees(-62.5F).setZRotDegrees(36.5F).animate(Easing.INOUTCUBIC, block_anim);
            builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-140.0F).setYRotDegrees(62.5F).setZRotDegrees(-36.5F).animate(Easing.INOUTCUBIC, block_anim);
         }

         if (firstPersonContext.firstPerson() && block_anim > 0.0F) {
            builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-140.0F).setYRotDegrees(-62.5F).setZRotDegrees(36.5F).animate(Easing.INOUTCUBIC, block_anim);
            builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-140.0F).setYRotDegrees(62.5F).setZRotDegrees(-36.5F).animate(Easing.INOUTCUBIC, block_anim);
         }

         if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "to_kustar"), "barrage_1")) {
            // halfPi is declared here but assigned only in the third-person branch, the only place
            // it is read.
            double halfPi;
            if (!firstPersonContext.firstPerson()) {
               halfPi = 1.5707963267900001D;
               // Arm X rotation is f_104203_ of model.f_102808_, minus halfPi, plus 0.2 radians; Y
               // and Z are copied from it. For f_104203_ = 0 that gives about -1.371 rad, roughly
               // -78.5 degrees. The left arm is then shifted by (6, 6, 2) and the right by (-7,
               // -1.5, -2) in X, Y, Z.
               builder.get(PlayerModelPart.LEFT_ARM).setXRot((float)(model.f_102808_.f_104203_ - halfPi + 0.2D)).setYRot(model.f_102808_.f_104204_).setZRot(model.f_102808_.f_104205_).translateZ(2.0F).translateY(6.0F).translateX(6.0F);
               builder.get(PlayerModelPart.RIGHT_ARM).setXRot((float)(model.f_102808_.f_104203_ - halfPi + 0.2D)).setYRot(model.f_102808_.f_104204_).setZRot(model.f_102808_.f_104205_).translateZ(-2.0F).translateY(-1.5F).translateX(-7.0F);
            }

            if (firstPersonContext.firstPerson()) {
               builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(8.5F).setYRotDegrees(-32.0F).setZRotDegrees(-33.0F).setY(0.5F).setX(-4.5F).setZ(2.0F);
               builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(8.5F).setYRotDegrees(32.0F).setZRotDegrees(33.0F).setY(-4.0F).setX(3.0F).setZ(4.0F);
            }
         }

         if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "to_kustar"), "barrage_2")) {
            double halfPi;
            if (!firstPersonContext.firstPerson()) {
               halfPi = 1.5707963267900001D;
               // Same rotation formula as barrage_1, but the translations are swapped between the
               // arms with X negated, so the two arms trade places.
               builder.get(PlayerModelPart.LEFT_ARM).setXRot((float)(model.f_102808_.f_104203_ - halfPi + 0.2D)).setYRot(model.f_102808_.f_104204_).setZRot(model.f_102808_.f_104205_).translateZ(-2.0F).translateY(-1.5F).translateX(7.0F);
               builder.get(PlayerModelPart.RIGHT_ARM).setXRot((float)(model.f_102808_.f_104203_ - halfPi + 0.2D)).setYRot(model.f_102808_.f_104204_).setZRot(model.f_102808_.f_104205_).translateZ(2.0F).translateY(6.0F).translateX(-6.0F);
            }

            if (firstPersonContext.firstPerson()) {
               // The first-person pose mirrors barrage_1's: positions are swapped between the arms
               // with X negated, and the Y rotation magnitude is 32.5 instead of 32.
               builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(8.5F).setYRotDegrees(-32.5F).setZRotDegrees(-33.0F).setY(-4.0F).setX(-3.0F).setZ(4.0F);
               builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(8.5F).setYRotDegrees(32.5F).setZRotDegrees(33.0F).setY(0.5F).setX(4.5F).setZ(2.0F);
            }
         }

         // The same stomp timer is read with bounds 1 to 16 here and 16 to 25 below, giving two
         // phases that meet at 16.
         float animation = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "to_kustar"), "stomp", partialTicks, 1.0F, 16.0F);
         // This phase also needs stomp enabled. The second phase runs whenever its value is above
         // 0 in third person.
         if (animation > 0.0F && !firstPersonContext.firstPerson() && AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "to_kustar"), "stomp")) {
            builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-20.0F).setYRotDegrees(0.0F).setZRotDegrees(-10.0F).animate(Easing.OUTBACK, animation);
            builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-20.0F).setYRotDegrees(0.0F).setZRotDegrees(10.0F).animate(Easing.OUTBACK, animation);
            // Only the right leg moves in this phase, to Y 8; the second phase sets it to Y 12.
            builder.get(PlayerModelPart.RIGHT_LEG).setX(-1.9F).setY(8.0F).setZ(-1.7F).animate(Easing.OUTBACK, animation);
         }

         float animation1 = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "to_kustar"), "stomp", partialTicks, 16.0F, 25.0F);
         if (animation1 > 0.0F && !firstPersonContext.firstPerson()) {
            // Head and chest shift to Z -2, while the arms swing to +50 degrees X and mirror each
            // other on Z.
            builder.get(PlayerModelPart.HEAD).setX(0.0F).setZ(-2.0F).animate(Easing.OUTBACK, animation1);
            builder.get(PlayerModelPart.CHEST).setX(0.0F).setZ(-2.0F).animate(Easing.OUTBACK, animation1);
            builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(50.0F).setYRotDegrees(0.0F).setZRotDegrees(30.0F).setZ(-2.0F).animate(Easing.OUTBACK, animation1);
            builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(50.0F).setYRotDegrees(0.0F).setZRotDegrees(-30.0F).setZ(-2.0F).animate(Easing.OUTBACK, animation1);
            builder.get(PlayerModelPart.RIGHT_LEG).setX(-1.9F).setY(12.0F).setZ(-1.7F).animate(Easing.OUTBACK, animation1);
         }
      }

   }

   static {
      INSTANCE = new Tokustar();
   }
}
