/*
 * Registers a HUD overlay that draws small ability icons near the bottom-right corner for
 * whichever of six grave.htaliens superpowers the entity in minecraft.f_91074_ holds. It draws
 * only while f_91074_ is set and f_91080_ is null. All icons are drawn between a pose call at the
 * start and its matching call at the end, with a 1.0 z shift applied in between.
 */
package com.tallezo.graveht.client.overlay;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladiumcore.registry.client.OverlayRegistry;

public class EnergyBarOverlays
{
    public static void init() {
        OverlayRegistry.registerOverlay("graveht/overlay_network", (minecraft, gui, mStack, partialTicks, width, height) -> {
            if (minecraft.f_91074_ != null && minecraft.f_91080_ == null)
            {
                LivingEntity entity = minecraft.f_91074_;

                // The offsets anchor the 12x12 icons to the right and bottom edges. For a width of
                // 480 and a height of 270, an icon covers x 446 to 457 and y 232 to 243.
                int screenXplacement = width - 34;
                int screenYplacement = height - 38;

                mStack.m_280168_().m_85836_();
                mStack.m_280168_().m_252880_(0.0F, 0.0F, 1.0F);

                // Each power check is independent. An entity holding several of these powers gets
                // every matching icon drawn at the same spot, and later icons land on top of
                // earlier ones.
                if (SuperpowerUtil.hasSuperpower(entity, new ResourceLocation("grave.htaliens", "pyronite"))) {
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/pyro_flame.png"), screenXplacement, screenYplacement, 0, 0, 12, 12, 12, 12);
                }
                if (SuperpowerUtil.hasSuperpower(entity, new ResourceLocation("grave.htaliens", "citrakayah"))) {
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/cit_speed.png"), screenXplacement, screenYplacement, 0, 0, 12, 12, 12, 12);
                    // The second icon sits 9 px left of the first, so with 12 px wide icons the
                    // two overlap by 3 px.
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/cit_store.png"), screenXplacement - 9, screenYplacement, 0, 0, 12, 12, 12, 12);
                }
                if (SuperpowerUtil.hasSuperpower(entity, new ResourceLocation("grave.htaliens", "methanosian"))) {
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/meth_flame.png"), screenXplacement, screenYplacement, 0, 0, 12, 12, 12, 12);
                }
                if (SuperpowerUtil.hasSuperpower(entity, new ResourceLocation("grave.htaliens", "aerophibian"))) {
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/aero_speed.png"), screenXplacement, screenYplacement, 0, 0, 12, 12, 12, 12);
                }
                if (SuperpowerUtil.hasSuperpower(entity, new ResourceLocation("grave.htaliens", "fulmini"))) {
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/fumini_shield.png"), screenXplacement, screenYplacement, 0, 0, 12, 12, 12, 12);
                }
                if (SuperpowerUtil.hasSuperpower(entity, new ResourceLocation("grave.htaliens", "kineceleran"))) {
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/gui/ability_bars/bar_icons/kin_speed.png"), screenXplacement, screenYplacement, 0, 0, 12, 12, 12, 12);
                }

                mStack.m_280168_().m_85849_();
            }
        });
    }
}
