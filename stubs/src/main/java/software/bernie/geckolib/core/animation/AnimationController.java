// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationController: a named handler; plain tick()
// runs it and remembers the animation it asked for.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public AnimationController(T animatable, AnimationStateHandler<T> handler) {
        this(animatable, "base_controller", handler);
    }

    public String getName() {
        return name;
    }

    void setAnimation(RawAnimation animation) {
        this.current = animation;
    }

    // Plain: one animation step; STOP clears the current animation.
    public PlayState tick() {
        PlayState state = handler.handle(new AnimationState<>(animatable, this));
        if (state == PlayState.STOP) {
            current = null;
        }
        return state;
    }

    // Plain: the current animation, or "stopped".
    public String getCurrentAnimationName() {
        return current == null ? "stopped" : current.toString();
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
