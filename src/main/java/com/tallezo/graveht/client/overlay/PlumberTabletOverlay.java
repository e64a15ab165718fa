/*
 * Adds a stats panel to the Palladium power screen for the alien the player currently has. It
 * shows only when four conditions hold: the player carries a plumber tablet, the tablet_checker
 * ability of the <watch type>_user power is enabled, CURRENT_ALIEN is at least 1, and the open tab
 * is grave.htaliens:<name> for that alien's ID. It draws a wide background first. Then it draws
 * the player's health, armour and HEROATTACK values as outlined white numbers in one column. Last,
 * it draws a player model beside them whose pose follows the mouse.
 */
package com.tallezo.graveht.client.overlay;

import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.items.HTItems;
import com.tallezo.graveht.util.HTPProperties;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.threetag.palladium.event.PalladiumClientEvents;
import net.threetag.palladium.power.ability.AbilityUtil;

public class PlumberTabletOverlay {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("grave.ht", "textures/gui/plumber_extention.png");

    public static void init() {
        PalladiumClientEvents.RENDER_POWER_SCREEN.register((screen, guiGraphics, mouseX, mouseY, partialTick, tab) -> {
            if (Minecraft.m_91087_().f_91074_ == null) {
                return;
            }

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player.m_150109_().m_18947_(HTItems.PLUMBER_TABLET.get()) > 0) {
                // The conditions are checked left to right, so getNameFromID is called only once
                // CURRENT_ALIEN is known to be 1 or more.
                if (AbilityUtil.isEnabled(player, new ResourceLocation("grave.ht", HTPProperties.WATCH_TYPE.get(player) + "_user"), "tablet_checker") && HTPProperties.CURRENT_ALIEN.get(player) >= 1 && tab.equals(new ResourceLocation("grave.htaliens", ReadCustomAlien.INSTANCE.getNameFromID(HTPProperties.CURRENT_ALIEN.get(player))))) {
                    // These values center the 411x195 background: for an f_96543_ of 480 the panel
                    // spans x 34 to 445. The text column starts at x 80 and the model anchor sits
                    // at x 403, both inside the panel.
                    int screenXplacement = (screen.f_96543_ - 411) / 2;
                    int screenYplacement = (screen.f_96544_ - 195) / 2;
                    int textXplacement = (screen.f_96543_ - 320) / 2;
                    int textYplacement = (screen.f_96544_ - 10) / 2;
                    int personXplacement = (screen.f_96543_ + 326) / 2;
                    int personYplacement = (screen.f_96544_ + 70) / 2;

                    guiGraphics.m_280168_().m_85836_();
                    guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 1.0F);
                    RenderSystem.enableBlend();
                    // The texture size arguments are 416x416, and the 411x195 region drawn is
                    // taken from the sheet's top-left corner.
                    guiGraphics.m_280163_(BG_TEXTURE, screenXplacement, screenYplacement, 0, 0, 411, 195, 416, 416);
                    // Blending covers only the background; the text and the model below are drawn
                    // with it off.
                    RenderSystem.disableBlend();

                    // Attribute values are cast to int, so a health of 19.5 shows as 19.
                    // requireNonNull throws if the player lacks either attribute instance.
                    int health = (int) Objects.requireNonNull(player.m_21051_(Attributes.f_22276_)).m_22135_();
                    int armour = (int) Objects.requireNonNull(player.m_21051_(Attributes.f_22284_)).m_22135_();
                    // HEROATTACK is rounded to the nearest whole number with halves rounding up,
                    // so 4.5 shows as 5.
                    long attack = Math.round(HTPProperties.HEROATTACK.get(player));

                    // each value gets a black outline, then the white text on top
                    int yhell = - 25;
                    // The rows sit 25 px apart around textYplacement: health at yhell (-25),
                    // armour at 0 and attack at yatta (+25). For an f_96544_ of 270, that puts
                    // them at y 105, 130 and 155.
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement + 1, textYplacement - 1 + yhell, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement + 1, textYplacement + 1 + yhell, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement - 1, textYplacement - 1 + yhell, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement - 1, textYplacement + 1 + yhell, 0);

                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement, textYplacement + 1 + yhell, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement, textYplacement - 1 + yhell, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement + 1, textYplacement + yhell, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement - 1, textYplacement + yhell, 0);

                    // The white copy comes last in each group so it lands on top of its eight
                    // black neighbours.
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(health), textXplacement, textYplacement + yhell, 16777215);


                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement + 1, textYplacement - 1, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement + 1, textYplacement + 1, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement - 1, textYplacement - 1, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement - 1, textYplacement + 1, 0);

                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement, textYplacement + 1, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement, textYplacement - 1, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement + 1, textYplacement, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement - 1, textYplacement, 0);

                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(armour), textXplacement, textYplacement, 16777215);

                    // yatta mirrors yhell, so changing yhell moves the health and attack rows
                    // symmetrically about the armour row.
                    int yatta = - yhell;
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement + 1, textYplacement - 1 + yatta, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement + 1, textYplacement + 1 + yatta, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement - 1, textYplacement - 1 + yatta, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement - 1, textYplacement + 1 + yatta, 0);

                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement, textYplacement + 1 + yatta, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement, textYplacement - 1 + yatta, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement + 1, textYplacement + yatta, 0);
                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement - 1, textYplacement + yatta, 0);

                    guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_, String.valueOf(attack), textXplacement, textYplacement + yatta, 16777215);


                    // This draws the player at size 40, anchored at personXplacement and
                    // personYplacement. It passes the anchor position minus the mouse position, so
                    // the model's pose shifts as the cursor moves.
                    InventoryScreen.m_274545_(guiGraphics, personXplacement, personYplacement, 40, (float) personXplacement - mouseX, (float) personYplacement - mouseY, player);
                    // The matching pose call stays inside the same condition that opened the
                    // scope, so skipped frames leave the pose untouched.
                    guiGraphics.m_280168_().m_85849_();

                }
            }
        });
    }
}
