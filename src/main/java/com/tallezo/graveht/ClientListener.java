/*
 * Binds renderers for the mod's entity and block entity types. Forge calls registerRenderers on
 * the mod bus, on the client side only, and each binding supplies a factory that the game invokes
 * later to build the renderer.
 */
package com.tallezo.graveht;

import com.tallezo.graveht.block.HTBlockEntities;
import com.tallezo.graveht.client.renderer.ContainmentSuitBlockRenderer;
import com.tallezo.graveht.entity.HTEntityRegistry;
import com.tallezo.graveht.entity.prypiatosian_b.PrypiatosianBRenderer;
import com.tallezo.graveht.entity.sonarosian.SonarosianRenderer;
import com.tallezo.graveht.entity.splixson.SplixsonRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = GraveHT.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientListener {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // SPLIXSON is drawn with SplixsonRenderer; each entity type gets exactly one renderer here.
        e.registerEntityRenderer(HTEntityRegistry.SPLIXSON.get(), SplixsonRenderer::new);
        // Constructor references fit the factory shape, so each renderer class receives the
        // renderer context the game passes in.
        e.registerEntityRenderer(HTEntityRegistry.SONAROSIAN.get(), SonarosianRenderer::new);
        e.registerEntityRenderer(HTEntityRegistry.PRYPIAB.get(), PrypiatosianBRenderer::new);
        // This block entity factory ignores its context argument and builds the renderer with no
        // arguments.
        e.registerBlockEntityRenderer(HTBlockEntities.CONTAINMENTSUIT_BE.get(), context -> new ContainmentSuitBlockRenderer());
    }
}
