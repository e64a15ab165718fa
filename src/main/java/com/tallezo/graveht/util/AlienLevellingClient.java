/*
 * Registers two client overlays that show the local player's current alien level as a badge with a
 * ring filled by XP progress. Both use the same visibility gate as the server-side levelling: an
 * alien id of at least 1, none of the enhanced, omnikix, ultimate or prismatic tags, and a max
 * level above 1. Both also recompute the same XP threshold from AlienLevelling.xp_main, so the
 * ring fills exactly as the server approaches a level-up. The first overlay draws the background,
 * the alien token and an outlined level number. The second draws the tinted ring at the same
 * anchor. init must be called on the client to register both.
 */
package com.tallezo.graveht.util;

import com.tallezo.gravecore.util.ColourMagic;
import com.tallezo.graveht.alien_database.ReadCustomAlien;

import java.awt.Color;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.threetag.palladiumcore.registry.client.OverlayRegistry;

public class AlienLevellingClient {

    /**
     * Both textures are 32x32 sheets, and only their top-left 24x24 region is drawn.
     */
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("grave.ht", "textures/gui/ability_bars/level.png");
    private static final ResourceLocation RING_TEXTURE = new ResourceLocation("grave.ht", "textures/gui/ability_bars/level_bar.png");

    public static void init() {
        OverlayRegistry.registerOverlay("graveht/level_display", (minecraft, gui, mStack, partialTicks, width, height) -> {
            // Without a local player, for example outside a world, nothing is drawn.
            if (minecraft.f_91074_ == null) {
                return;
            }
            Entity entity = minecraft.f_91074_;

            if (HTPProperties.CURRENT_ALIEN.get(entity) >= 1 && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.enhanced") && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.omnikix") && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.ultimate") && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.prismatic")) {
                // Aliens whose max level is 1 or less show no level badge.
                if (ReadCustomAlien.INSTANCE.getMaxLevelFromID(HTPProperties.CURRENT_ALIEN.get(entity)) > 1) {
                    // The casts assume the XP and level properties exist for this alien and hold
                    // Integers.
                    Integer xp = (Integer) HTPProperties.getPropertyByName(entity, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(entity));
                    Integer level = (Integer) HTPProperties.getPropertyByName(entity, "gravealienlevel_" + HTPProperties.CURRENT_ALIEN.get(entity));
                    int XpMax = ((Math.round(AlienLevelling.xp_main / (ReadCustomAlien.INSTANCE.getMaxLevelFromID(HTPProperties.CURRENT_ALIEN.get(entity))/ 10f) + (level * 40))));
                    int levelfilleda = Math.round((float)xp/XpMax*24);
                    int levelfilled = Math.abs(levelfilleda - 24);
                    // The pose is saved here and restored at the end, so the offset applied next
                    // does not leak into other overlays.
                    mStack.m_280168_().m_85836_();
                    mStack.m_280168_().m_252880_(0.0F, 0.0F, 1.0F);
                    // The badge is anchored to the bottom-right of the screen: 15 px in from the
                    // right edge and 156 px up from the bottom. With a width of 400 this gives x
                    // 385, and the background starts 9 px further left at x 376.
                    int screenXplacement = width - 15;
                    int screenYplacement = height - 156;
                    int levelscreenXplacement = screenXplacement - 9;
                    double levelscreenYplacement = screenYplacement - 9.5;
                    mStack.m_280163_(BG_TEXTURE, levelscreenXplacement, (int) levelscreenYplacement, 0, 0, 24, 24, 32, 32);
                    // The token texture path is built from the alien id and drawn at 20x20 from a
                    // 20x20 image.
                    mStack.m_280163_(new ResourceLocation("grave.ht", "textures/item/token/alien_" + HTPProperties.CURRENT_ALIEN.get(entity) + ".png"), (int) (screenXplacement - 6.5), (int) (screenYplacement - 7.5), 0, 0, 20, 20, 20, 20);
                    int textXplacement = screenXplacement + 3;
                    double textYplacement = screenYplacement - 0.5;
                    // black outline around the level number
                    mStack.m_280137_(gui.m_93082_(), level.toString(), textXplacement + 1, (int) textYplacement, 0);
                    mStack.m_280137_(gui.m_93082_(), level.toString(), textXplacement, (int) textYplacement + 1, 0);
                    mStack.m_280137_(gui.m_93082_(), level.toString(), textXplacement - 1, (int) textYplacement, 0);
                    mStack.m_280137_(gui.m_93082_(), level.toString(), textXplacement, (int) textYplacement - 1, 0);
                    // The white copy is drawn last so it sits over the four black copies offset by
                    // one pixel, which leaves only a dark rim visible.
                    mStack.m_280137_(gui.m_93082_(), level.toString(), textXplacement, (int) textYplacement, 0xFFFFFF);
                    mStack.m_280168_().m_85849_();
                }
            }
        });

        OverlayRegistry.registerOverlay("graveht/level_display_ring", (minecraft, gui, mStack, partialTicks, width, height) -> {
            if (minecraft.f_91074_ == null) {
                return;
            }
            Entity entity = minecraft.f_91074_;

            if (HTPProperties.CURRENT_ALIEN.get(entity) >= 1 && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.enhanced") && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.omnikix") && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.ultimate") && !TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.prismatic")) {
                // This uses the same gate as the badge overlay, so the ring never appears without
                // the badge.
                if (ReadCustomAlien.INSTANCE.getMaxLevelFromID(HTPProperties.CURRENT_ALIEN.get(entity)) > 1) {
                    Integer xp = (Integer) HTPProperties.getPropertyByName(entity, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(entity));
                    Integer level = (Integer) HTPProperties.getPropertyByName(entity, "gravealienlevel_" + HTPProperties.CURRENT_ALIEN.get(entity));
                    int XpMax = ((Math.round(AlienLevelling.xp_main / (ReadCustomAlien.INSTANCE.getMaxLevelFromID(HTPProperties.CURRENT_ALIEN.get(entity)) / 10f) + (level * 40))));
                    // levelfilled is the number of empty rows out of 24. For example, 250 XP of a
                    // 500 threshold gives round(0.5 * 24) = 12 filled rows and 12 empty rows. At 0
                    // XP all 24 rows are empty and nothing visible is drawn.
                    int levelfilleda = Math.round((float)xp/XpMax*24);
                    int levelfilled = Math.abs(levelfilleda - 24);
                    mStack.m_280168_().m_85836_();
                    mStack.m_280168_().m_252880_(0.0F, 0.0F, 1.0F);
                    int screenXplacement = width - 15;
                    int screenYplacement = height - 156;
                    int levelscreenXplacement = screenXplacement - 9;
                    double levelscreenYplacement = screenYplacement - 9.5;
                    // The ring colour comes from the entity's HEX2 property read as a hex string,
                    // and is reset to white afterwards so later draws are not tinted.
                    Color tint = ColourMagic.hex2Rgb("#" + HTPProperties.HEX2.get(entity));
                    mStack.m_280246_(tint.getRed() / 255f, tint.getGreen() / 255f, tint.getBlue() / 255f, tint.getAlpha() / 255f);
                    // Both the screen position and the texture start row move down by levelfilled,
                    // and the height shrinks by the same amount, so only the bottom rows are drawn
                    // and the ring fills from the bottom up.
                    mStack.m_280163_(RING_TEXTURE, levelscreenXplacement, (int) (levelscreenYplacement + levelfilled), 0, levelfilled, 24, 24 - levelfilled, 32, 32);
                    mStack.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
                    mStack.m_280168_().m_85849_();
                }
            }
        });
    }
}
