// Stand-in for GeckoLib's software.bernie.geckolib.constant.DefaultAnimations: stock animations and controllers.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class DefaultAnimations {
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("misc.idle");
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("move.walk");
    public static final RawAnimation SIT = RawAnimation.begin().thenLoop("misc.sit");
    public static final RawAnimation ATTACK_STRIKE = RawAnimation.begin().thenPlay("attack.strike");

    public static <T extends GeoAnimatable> AnimationController<T> genericWalkIdleController(T animatable) {
        return new AnimationController<>(animatable, "walk_idle", state -> state.setAndContinue(state.isMoving() ? WALK : IDLE));
    }

    // Plays only while the animatable swings; there is no attack simulation here, so it stays stopped.
    public static <T extends GeoAnimatable> AnimationController<T> genericAttackAnimation(T animatable, RawAnimation attack) {
        // The attack argument goes unused, whereas GeckoLib plays it while a living entity is
        // swinging.
        return new AnimationController<>(animatable, "attack", state -> PlayState.STOP);
    }
}
