/*
 * Draws SonarosianEntity with GeckoLib, using a SonarosianModel created when the renderer is
 * built.
 */
package com.tallezo.graveht.entity.sonarosian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SonarosianRenderer extends GeoEntityRenderer<SonarosianEntity> {
    public SonarosianRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SonarosianModel());
    }
}
