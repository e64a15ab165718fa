// Stand-in for GeckoLib's software.bernie.geckolib.util.GeckoLibUtil: makes an animatable's instance cache; plain describe().
package software.bernie.geckolib.util;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimationController;

public class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        return new AnimatableInstanceCache(animatable);
    }

    // Plain (host's render): ticks each controller once and lists "controller: animation".
    public static List<String> describe(GeoAnimatable animatable) {
        List<String> lines = new ArrayList<>();
        for (AnimationController<?> c : animatable.getAnimatableInstanceCache().getControllers()) {
            c.tick();
            lines.add(c.getName() + ": " + c.getCurrentAnimationName());
        }
        return lines;
    }
}
