/*
 * Adjusts the arms only for players with the necrofriggian superpower whose grave.necro.wings
 * score is exactly 5; any other score leaves the pose untouched. In that state both arms are
 * zeroed in every view, then tilted to 32.5 degrees about X in third person while player.m_6047_()
 * is true.
 */
package com.tallezo.graveht.client.animations;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.util.ScoreboardUtil;

public class NecrofriggianAnimations extends PalladiumAnimation {

    public static final NecrofriggianAnimations INSTANCE = new NecrofriggianAnimations();

    public NecrofriggianAnimations(){
        super(20);
    }

    @Override
    public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, PalladiumAnimation.FirstPersonContext firstPersonContext, float partialTicks){
        if(SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "necrofriggian"))){
            if(ScoreboardUtil.getScore(player, "grave.necro.wings") == 5){
                // We reset the arms to default, in case they were edited before
                builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(0).setZRotDegrees(0).setYRotDegrees(0);
                builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(0).setZRotDegrees(0).setYRotDegrees(0);

                // This check runs after the zeroing, so its angles replace the zeros; no easing is
                // used, so the arms snap between the two poses.
                if(player.m_6047_() && !firstPersonContext.firstPerson()) {
                    builder.get(PlayerModelPart.RIGHT_ARM).setXRotDegrees(32.5F).setZRotDegrees(0).setYRotDegrees(0);
                    builder.get(PlayerModelPart.LEFT_ARM).setXRotDegrees(32.5F).setZRotDegrees(0).setYRotDegrees(0);
                }
            }
        }
    }
}
