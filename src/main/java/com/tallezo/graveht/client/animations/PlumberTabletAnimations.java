/*
 * Raises both arms while the player has the PLUMBER_TABLET item in either of the two stacks
 * checked, m_21205_() or m_21206_(). Only the third-person model changes: both arms are set to -50
 * degrees about X with Y and Z zeroed and no easing, so the pose snaps on and off as the item
 * comes and goes.
 */
package com.tallezo.graveht.client.animations;

import com.tallezo.graveht.items.HTItems;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;

public class PlumberTabletAnimations extends PalladiumAnimation {

    public static final PlumberTabletAnimations INSTANCE = new PlumberTabletAnimations();

    public PlumberTabletAnimations() {
        super(20);
    }

    public void animate(Builder builder, AbstractClientPlayer player, HumanoidModel<?> model, PalladiumAnimation.FirstPersonContext firstPersonContext, float partialTicks) {
        if((player.m_21205_().m_41720_() == HTItems.PLUMBER_TABLET.get()) || (player.m_21206_().m_41720_() == HTItems.PLUMBER_TABLET.get())){
            if(!firstPersonContext.firstPerson()) {
                builder.get(PlayerModelPart.RIGHT_ARM)
                    .setXRotDegrees(-50)
                    .setYRotDegrees(0)
                    .setZRotDegrees(0);
                builder.get(PlayerModelPart.LEFT_ARM)
                    .setXRotDegrees(-50)
                    .setYRotDegrees(0)
                    .setZRotDegrees(0);
            }
        }
    }
}
