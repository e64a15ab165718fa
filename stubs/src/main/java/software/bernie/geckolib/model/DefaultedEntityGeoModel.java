// Stand-in for GeckoLib's software.bernie.geckolib.model.DefaultedEntityGeoModel: entity resource paths.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    /**
     * This stub ignores turnsHead, which in GeckoLib makes the model turn its head bone.
     */
    public DefaultedEntityGeoModel(ResourceLocation assetSubpath, boolean turnsHead) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return "entity";
    }
}
