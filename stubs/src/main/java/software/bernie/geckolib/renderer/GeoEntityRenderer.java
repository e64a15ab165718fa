// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer: plain renderGeo(entity) ticks the entity's
// controllers and records "geo <model> <controller>=<animation> ..." as a draw.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    // Plain (host's render).
    public void renderGeo(T animatable) {
        drawGeo(model, animatable);
    }

    static <A extends GeoAnimatable> void drawGeo(GeoModel<A> model, A animatable) {
        StringBuilder line = new StringBuilder("geo ").append(model.getModelResource(animatable));
        for (AnimationController<?> c : animatable.getAnimatableInstanceCache().getControllers()) {
            c.tick();
            line.append(' ').append(c.getName()).append('=').append(c.getCurrentAnimationName());
        }
        // Nothing is drawn here: GeckoLib renders the model's geometry with its texture, while
        // this stub only logs the model id and each controller's animation.
        HostLog.draw(line.toString());
    }
}
