// Stand-in for GeckoLib's software.bernie.geckolib.model.DefaultedGeoModel: resource paths built from one asset id:
// <ns>:geo/<kind>/<path>.geo.json, <ns>:textures/<kind>/<path>.png, <ns>:animations/<kind>/<path>.animation.json.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final ResourceLocation animation;

    protected DefaultedGeoModel(ResourceLocation assetSubpath) {
        this.model = buildFormattedModelPath(assetSubpath);
        this.texture = buildFormattedTexturePath(assetSubpath);
        this.animation = buildFormattedAnimationPath(assetSubpath);
    }

    protected abstract String subtype();

    public ResourceLocation buildFormattedModelPath(ResourceLocation base) {
        return new ResourceLocation(base.m_135827_(), "geo/" + subtype() + "/" + base.m_135815_() + ".geo.json");
    }

    public ResourceLocation buildFormattedTexturePath(ResourceLocation base) {
        return new ResourceLocation(base.m_135827_(), "textures/" + subtype() + "/" + base.m_135815_() + ".png");
    }

    public ResourceLocation buildFormattedAnimationPath(ResourceLocation base) {
        return new ResourceLocation(base.m_135827_(), "animations/" + subtype() + "/" + base.m_135815_() + ".animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animation;
    }
}
