/*
 * Adds content to the Palladium power screen when the open tab is the player's watch power, either
 * grave.ht:<watch type>_omnitrix or grave.ht:<watch type>_user, with the watch type read from
 * HTPProperties.WATCH_TYPE. It draws a centered background and a mastery bar with a hover tooltip.
 * When the watch type is proto, it also draws a column of upgrade-chip slots whose contents come
 * from scoreboard scores. When the player carries a plumber tablet and the tablet_checker ability
 * is enabled, it adds an outlined timer under the panel. All drawing happens between paired pose
 * calls, and blending is left disabled afterwards.
 */
package com.tallezo.graveht.client.overlay;

import com.tallezo.graveht.items.HTItems;
import com.tallezo.graveht.util.HTPProperties;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.event.PalladiumClientEvents;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.ScoreboardUtil;

public class OmnitrixPowerOverlay {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("grave.ht", "textures/gui/omnitrix_gui.png");
    /**
     * This mastery value fills the bar's full 235 px, and it is also the denominator shown in the
     * tooltip.
     */
    public static final int MAX_MASTERY = 792000;

    public static void init() {
        PalladiumClientEvents.RENDER_POWER_SCREEN.register((screen, guiGraphics, mouseX, mouseY, partialTick, tab) -> {
            // The handler runs on every power screen render, so it returns before any player
            // lookup when f_91074_ is null.
            if (Minecraft.m_91087_().f_91074_ == null) {
                return;
            }

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // WATCH_TYPE is read again on every frame, so changing it switches which tab gets this
            // panel without registering anything again.
            if (tab.equals(new ResourceLocation("grave.ht", HTPProperties.WATCH_TYPE.get(player) + "_omnitrix")) || tab.equals(new ResourceLocation("grave.ht", HTPProperties.WATCH_TYPE.get(player) + "_user"))) {
                // These values center the 251x195 background: for an f_96543_ of 480 the panel
                // spans x 114 to 365. screenXplacement1 is the horizontal center and
                // screenYplacement1 is the panel's bottom edge; both are used for the timer text.
                int screenXplacement = (screen.f_96543_ - 251) / 2;
                int screenXplacement1 = screen.f_96543_ / 2;
                int screenYplacement = (screen.f_96544_ - 195) / 2;
                int screenYplacement1 = (screen.f_96544_ + 195) / 2;

                // The chip column starts at (f_96543_ + 261) / 2, which is 5 px right of the
                // panel's right edge at (f_96543_ + 251) / 2. It is level with the panel's top.
                int iconscreenXplacement = (screen.f_96543_ + 261) / 2;
                int iconscreenYplacement = (screen.f_96544_ - 195) / 2;
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 1.0F);

                RenderSystem.enableBlend();
                guiGraphics.m_280163_(BG_TEXTURE, screenXplacement, screenYplacement, 0, 0, 251, 195, 256, 256);

                // The property name is built from the watch type, so each watch keeps its own
                // mastery. Any value that isn't an Integer, including null, skips both the bar and
                // the tooltip.
                Object masteryValue = HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(player) + "_mastery");
                if (masteryValue instanceof Integer mastery) {
                    // Mastery is scaled to pixels before drawing. For example, 396000 gives 0.5 *
                    // 235 = 117.5, which Math.round turns into 118.
                    int bar_filled = Math.round((mastery / (float) MAX_MASTERY) * 235);
                    int UscreenXplacement = (screen.f_96543_ - 235) / 2;
                    int UscreenYplacement = (screen.f_96544_ - 180) / 2;
                    // Only the first bar_filled pixels of the 4 px strip at v 203 are copied, so
                    // the fill grows from the left edge.
                    guiGraphics.m_280163_(BG_TEXTURE, UscreenXplacement, UscreenYplacement, 0, 203, bar_filled, 4, 256, 256);
                    // Blend is turned off here and again at the end of the handler. The later call
                    // covers frames where this mastery branch is skipped.
                    RenderSystem.disableBlend();
                    // The hover box uses the full 235 px bar width rather than just the filled
                    // part, and its bounds are inclusive.
                    if (mouseX >= UscreenXplacement && mouseY >= UscreenYplacement && mouseX <= UscreenXplacement + 235 && mouseY <= UscreenYplacement + 4) {
                        Component text = Component.m_237113_(mastery + "/" + MAX_MASTERY);
                        guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, text, mouseX, mouseY);
                    }
                }

                if (Objects.equals(HTPProperties.WATCH_TYPE.get(player), "proto")) {
                    // A score of 0 still draws upgrade_chip_0.png in the slot. It shows no
                    // tooltip, because each hover test also requires a nonzero chip.
                    int chip1 = ScoreboardUtil.getScore(player, "grave.omni.upgrade.1");
                    // Each slot is a 22x22 frame taken from v 234 of the background sheet, with
                    // the 16x16 chip texture inset by 3 px. The slots step down by 24 px, which
                    // leaves a 2 px gap between frames.
                    guiGraphics.m_280163_(BG_TEXTURE, iconscreenXplacement, iconscreenYplacement, 0, 234, 22, 22, 256, 256);
                    guiGraphics.m_280163_(new ResourceLocation("grave.ht", "textures/item/upgrade_chip_" + chip1 + ".png"), iconscreenXplacement + 3, iconscreenYplacement + 3, 0, 0, 16, 16, 16, 16);
                    if (mouseX >= iconscreenXplacement + 3 && mouseY >= iconscreenYplacement + 3 && mouseX <= iconscreenXplacement + 3 + 16 && mouseY <= iconscreenYplacement + 3 + 16 && chip1 != 0) {
                        Component text = Component.m_237115_("text.grave.ht.upgrade_chip_" + chip1);
                        guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, text, mouseX, mouseY);
                    }
                    int chip2 = ScoreboardUtil.getScore(player, "grave.omni.upgrade.2");
                    guiGraphics.m_280163_(BG_TEXTURE, iconscreenXplacement, iconscreenYplacement + 24, 0, 234, 22, 22, 256, 256);
                    guiGraphics.m_280163_(new ResourceLocation("grave.ht", "textures/item/upgrade_chip_" + chip2 + ".png"), iconscreenXplacement + 3, iconscreenYplacement + 24 + 3, 0, 0, 16, 16, 16, 16);
                    if (mouseX >= iconscreenXplacement + 3 && mouseY >= iconscreenYplacement + 24 + 3 && mouseX <= iconscreenXplacement + 3 + 16 && mouseY <= iconscreenYplacement + 24 + 3 + 16 && chip2 != 0) {
                        Component text = Component.m_237115_("text.grave.ht.upgrade_chip_" + chip2);
                        guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, text, mouseX, mouseY);
                    }
                    int chip3 = ScoreboardUtil.getScore(player, "grave.omni.upgrade.3");
                    guiGraphics.m_280163_(BG_TEXTURE, iconscreenXplacement, iconscreenYplacement + 48, 0, 234, 22, 22, 256, 256);
                    guiGraphics.m_280163_(new ResourceLocation("grave.ht", "textures/item/upgrade_chip_" + chip3 + ".png"), iconscreenXplacement + 3, iconscreenYplacement + 48 + 3, 0, 0, 16, 16, 16, 16);
                    if (mouseX >= iconscreenXplacement + 3 && mouseY >= iconscreenYplacement + 48 + 3 && mouseX <= iconscreenXplacement + 3 + 16 && mouseY <= iconscreenYplacement + 48 + 3 + 16 && chip3 != 0) {
                        Component text = Component.m_237115_("text.grave.ht.upgrade_chip_" + chip3);
                        guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, text, mouseX, mouseY);
                    }
                    int chip4 = ScoreboardUtil.getScore(player, "grave.omni.upgrade.4");
                    guiGraphics.m_280163_(BG_TEXTURE, iconscreenXplacement, iconscreenYplacement + 72, 0, 234, 22, 22, 256, 256);
                    guiGraphics.m_280163_(new ResourceLocation("grave.ht", "textures/item/upgrade_chip_" + chip4 + ".png"), iconscreenXplacement + 3, iconscreenYplacement + 72 + 3, 0, 0, 16, 16, 16, 16);
                    if (mouseX >= iconscreenXplacement + 3 && mouseY >= iconscreenYplacement + 72 + 3 && mouseX <= iconscreenXplacement + 3 + 16 && mouseY <= iconscreenYplacement + 72 + 3 + 16 && chip4 != 0) {
                        Component text = Component.m_237115_("text.grave.ht.upgrade_chip_" + chip4);
                        guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, text, mouseX, mouseY);
                    }
                    // A fifth slot, 96 px below the first, appears only when grave.omni.age is at
                    // least 2. It takes its texture and text key from the 10k_ prefixed names.
                    if (ScoreboardUtil.getScore(player, "grave.omni.age") >= 2) {
                        int chip5 = ScoreboardUtil.getScore(player, "grave.omni.upgrade.5");
                        guiGraphics.m_280163_(BG_TEXTURE, iconscreenXplacement, iconscreenYplacement + 96, 0, 234, 22, 22, 256, 256);
                        guiGraphics.m_280163_(new ResourceLocation("grave.ht", "textures/item/10k_upgrade_chip_" + chip5 + ".png"), iconscreenXplacement + 3, iconscreenYplacement + 96 + 3, 0, 0, 16, 16, 16, 16);
                        if (mouseX >= iconscreenXplacement + 3 && mouseY >= iconscreenYplacement + 96 + 3 && mouseX <= iconscreenXplacement + 3 + 16 && mouseY <= iconscreenYplacement + 96 + 3 + 16 && chip5 != 0) {
                            Component text = Component.m_237115_("text.grave.ht.10k_upgrade_chip_" + chip5);
                            guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, text, mouseX, mouseY);
                        }
                    }
                }


                // The timer requires three things: a plumber tablet anywhere in the inventory, the
                // tablet_checker ability enabled on the <watch type>_user power, and
                // HAS_MASTERCONTROL being false.
                if (player.m_150109_().m_18947_(HTItems.PLUMBER_TABLET.get()) > 0) {
                    if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.ht", HTPProperties.WATCH_TYPE.get(player) + "_user"), "tablet_checker") && !HTPProperties.HAS_MASTERCONTROL.get(player)) {
                        Integer OmniTimer = HTPProperties.OTIMER.get(player);
                        // Integer division by 20 truncates, so an OTIMER of 59 shows as 2s.
                        String timerText = "Timer: " + OmniTimer / 20 + "s";
                        // black outline drawn around the text, then the white text on top
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 + 1, screenYplacement1 - 1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 + 1, screenYplacement1 + 1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 - 1, screenYplacement1 - 1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 - 1, screenYplacement1 + 1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1, screenYplacement1 + 1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1, screenYplacement1 - 1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 + 1, screenYplacement1, 0);
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 - 1, screenYplacement1, 0);
                        // The white copy is drawn last so it covers the middle of the eight black
                        // offset copies. If it were drawn earlier, they would hide it.
                        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, timerText, screenXplacement1 , screenYplacement1, 16777215);
                    }
                }
                // This closes the blend and pose scope opened above. Both calls sit inside the tab
                // check, so frames that skip the panel change neither blend nor pose.
                RenderSystem.disableBlend();
                guiGraphics.m_280168_().m_85849_();
            }
        });
    }
}
