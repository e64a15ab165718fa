/*
 * Gives GeckoLib the model, texture and animation locations for the containment suit block entity.
 * The DefaultedBlockGeoModel path helpers build all three paths once per instance from the same
 * graveht:containment_suit location. Each getter returns its cached field whatever entity is
 * passed, so every suit block shares one set of resources.
 */
package com.tallezo.graveht.client.renderer;

import com.tallezo.graveht.block.ContainmentSuitBlockEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ContainmentSuitModel extends DefaultedBlockGeoModel<ContainmentSuitBlockEntity> {
    private final ResourceLocation MODEL = buildFormattedModelPath(new ResourceLocation("graveht", "containment_suit"));
    private final ResourceLocation TEXTURE = buildFormattedTexturePath(new ResourceLocation("graveht", "containment_suit"));
    private final ResourceLocation ANIMATIONS = buildFormattedAnimationPath(new ResourceLocation("graveht", "containment_suit"));


    public ContainmentSuitModel() {
        super(new ResourceLocation("graveht", "containment_suit"));
    }

    @Override
    public ResourceLocation getAnimationResource(ContainmentSuitBlockEntity animatable) {
        return this.ANIMATIONS;
    }

    @Override
    public ResourceLocation getModelResource(ContainmentSuitBlockEntity animatable) {
        return this.MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ContainmentSuitBlockEntity animatable) {
        return this.TEXTURE;
    }

    @Override
    public RenderType getRenderType(ContainmentSuitBlockEntity animatable, ResourceLocation texture) {
        // The render type comes from getTextureResource, not from the texture argument, so a
        // caller that passes a different texture still gets the cached suit texture.
        return RenderType.m_110473_(this.getTextureResource(animatable));
    }
}
