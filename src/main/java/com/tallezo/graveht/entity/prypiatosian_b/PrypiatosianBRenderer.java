/*
 * Draws PrypiatosianBEntity through GeckoLib, taking geometry, texture and animation from a
 * PrypiatosianBModel made when the renderer is built.
 */
package com.tallezo.graveht.entity.prypiatosian_b;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PrypiatosianBRenderer extends GeoEntityRenderer<PrypiatosianBEntity> {
    public PrypiatosianBRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PrypiatosianBModel());
    }
}
