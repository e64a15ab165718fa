package com.tallezo.graveht.entity.splixson;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SplixsonRenderer extends GeoEntityRenderer<SplixsonEntity> {
    public SplixsonRenderer(EntityRendererProvider.Context renderManager) {
        // Assets resolve under namespace grave.ht with path splixson; true lets the head turn.
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("grave.ht", "splixson"), true));
    }
}
