// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoBlockRenderer: plain renderGeo(blockEntity) as GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    // Plain (host's render).
    public void renderGeo(T animatable) {
        GeoEntityRenderer.drawGeo(model, animatable);
    }
}
