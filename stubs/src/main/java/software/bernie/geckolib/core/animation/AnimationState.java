// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationState: what a controller's handler sees.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;

    public AnimationState(T animatable, AnimationController<T> controller) {
        this.animatable = animatable;
        this.controller = controller;
    }

    public T getAnimatable() {
        return animatable;
    }

    // No movement simulation here: nothing walks.
    public boolean isMoving() {
        // GeckoLib fills this from the animatable's actual movement, while this stub sends every
        // handler down its not-moving branch.
        return false;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
