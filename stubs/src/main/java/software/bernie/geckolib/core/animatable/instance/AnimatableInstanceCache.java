// Stand-in for GeckoLib's software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache: keeps the
// animatable's controllers, collected once on first use (never in the constructor: it runs in field initializers).
package software.bernie.geckolib.core.animatable.instance;

import java.util.List;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private List<AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    // Plain: the controllers the animatable registers.
    public synchronized List<AnimationController<?>> getControllers() {
        if (controllers == null) {
            AnimatableManager.ControllerRegistrar registrar = new AnimatableManager.ControllerRegistrar();
            animatable.registerControllers(registrar);
            controllers = registrar.getControllers();
        }
        return controllers;
    }
}
