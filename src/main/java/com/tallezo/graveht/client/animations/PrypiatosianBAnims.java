/*
 * Poses the player model every frame for holders of the prypiatosian_b superpower, using
 * scoreboard, ability and animation-timer state. The body bob needs the suit score at -1, monster
 * off and a third-person view. The aoe_lava pose eases in with its timer, and the scorch abilities
 * set fixed arm rotations.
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
import net.threetag.palladium.util.ScoreboardUtil;

public class PrypiatosianBAnims extends PalladiumAnimation {
   public static final PrypiatosianBAnims INSTANCE;

   public PrypiatosianBAnims() {
      super(20);
   }

   public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, FirstPersonContext firstPersonContext, float partialTicks) {
      if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"))) {
         // The bob offset is sin((f_19797_ + partialTicks) / 10), so Y swings between -1 and 1
         // with a period of 20π (about 62.8) in those units. At 0 it is 0, and it peaks at 1 near
         // 15.7.
         if (ScoreboardUtil.getScore(player, "grave.prypia.suit") == -1 && !AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "monster") && !firstPersonContext.firstPerson()) {
            // Gentle vertical bobbing of the body over time
            builder.get(PlayerModelPart.BODY).setY((float)Math.sin((player.f_19797_ + partialTicks) / 10.0F));
         }

         // The timer value is interpolated by partialTicks. The pose below also needs the ability
         // still enabled, so it stops showing when aoe_lava turns off, even if the timer has not
         // run down.
         float AOE1 = AnimationUtil.getAnimationTimerAbilityValue(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "aoe_lava", partialTicks);
         if (AOE1 > 0.0F && !firstPersonContext.firstPerson() && AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "aoe_lava")) {
            // Each part eases toward these targets with INOUTBACK, using AOE1 as progress. Only
            // the left leg is also rotated, 77.5 degrees on X.
            builder.get(PlayerModelPart.HEAD).setX(0.0F).setY(7.6F).setZ(-2.0F).animate(Easing.INOUTBACK, AOE1);
            builder.get(PlayerModelPart.CHEST).setX(0.0F).setY(7.6F).setZ(-2.0F).animate(Easing.INOUTBACK, AOE1);
            builder.get(PlayerModelPart.RIGHT_ARM).setX(-5.0F).setZ(-0.4F).setY(12.0F).setXRotDegrees(-26.0F).setYRotDegrees(0.0F).setZRotDegrees(0.0F).animate(Easing.INOUTBACK, AOE1);
            builder.get(PlayerModelPart.LEFT_ARM).setX(5.0F).setZ(-0.4F).setY(12.0F).setXRotDegrees(-26.0F).setYRotDegrees(0.0F).setZRotDegrees(0.0F).animate(Easing.INOUTBACK, AOE1);
            builder.get(PlayerModelPart.RIGHT_LEG).setX(-1.9F).setY(12.0F).setZ(-5.7F).animate(Easing.INOUTBACK, AOE1);
            builder.get(PlayerModelPart.LEFT_LEG).setX(1.9F).setY(21.9F).setZ(-4.3F).setXRotDegrees(77.5F).animate(Easing.INOUTBACK, AOE1);
         }

         // Either scorch or scorch_ gives the same arm pose, mirrored by the sign of the Z
         // rotation. Only rotations are written here.
         if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "scorch") || AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "scorch_")) {
            builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(-65.0F).setYRotDegrees(0.0F).setZRotDegrees(-27.5F);
            builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(-65.0F).setYRotDegrees(0.0F).setZRotDegrees(27.5F);
         }

         // This comes after the scorch block, so when both are enabled these arm rotations are
         // written last.
         if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "scorch_done")) {
            builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(0.0F).setYRotDegrees(0.0F).setZRotDegrees(69.5F);
            builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(0.0F).setYRotDegrees(0.0F).setZRotDegrees(-69.5F);
         }
      }

   }

   static {
      INSTANCE = new PrypiatosianBAnims();
   }
}
