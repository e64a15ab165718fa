/*
 * Runs client-side start-up and is called by GraveHT only when Platform.isClient is true. init
 * sets up the levelling client code and three overlay classes right away. It then registers a
 * listener that hands seven animation objects to Palladium's animation registry when that event
 * fires, each under a graveht-namespaced key.
 */
package com.tallezo.graveht;

import com.tallezo.graveht.client.animations.ArburianPelarotaRoll;
import com.tallezo.graveht.client.animations.NecrofriggianAnimations;
import com.tallezo.graveht.client.animations.OmnitrixPoses;
import com.tallezo.graveht.client.animations.PlumberTabletAnimations;
import com.tallezo.graveht.client.animations.PolarManzardillAnims;
import com.tallezo.graveht.client.animations.PrypiatosianBAnims;
import com.tallezo.graveht.client.animations.Tokustar;
import com.tallezo.graveht.client.overlay.EnergyBarOverlays;
import com.tallezo.graveht.client.overlay.OmnitrixPowerOverlay;
import com.tallezo.graveht.client.overlay.PlumberTabletOverlay;
import com.tallezo.graveht.util.AlienLevellingClient;

import net.threetag.palladium.event.PalladiumClientEvents;

public class GraveHTClient {

    public static void init() {

        AlienLevellingClient.init();
        EnergyBarOverlays.init();
        OmnitrixPowerOverlay.init();
        PlumberTabletOverlay.init();

        // Keys are built with GraveHT.id, so "htnecrofriggian" becomes graveht:htnecrofriggian.
        // Reusing a key would pass two animations under one name.
        PalladiumClientEvents.REGISTER_ANIMATIONS.register(registry -> {
            registry.accept(GraveHT.id("htarburian_pelarota_roll"), new ArburianPelarotaRoll());
            registry.accept(GraveHT.id("htomnitrix_pose"), new OmnitrixPoses());
            registry.accept(GraveHT.id("httokustaranim"), new Tokustar());
            registry.accept(GraveHT.id("htpolar_manzardill"), new PolarManzardillAnims());
            registry.accept(GraveHT.id("htprypiatosian_b"), new PrypiatosianBAnims());
            registry.accept(GraveHT.id("htplumber_tab"), new PlumberTabletAnimations());
            registry.accept(GraveHT.id("htnecrofriggian"), new NecrofriggianAnimations());
        });

    }
    }
