// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimatableManager: only its ControllerRegistrar.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimatableManager {
    public static class ControllerRegistrar {
        private final List<AnimationController<?>> controllers = new ArrayList<>();

        public ControllerRegistrar add(AnimationController<?>... added) {
            Collections.addAll(controllers, added);
            return this;
        }

        // Plain: the added controllers in order.
        public List<AnimationController<?>> getControllers() {
            return controllers;
        }
    }
}
