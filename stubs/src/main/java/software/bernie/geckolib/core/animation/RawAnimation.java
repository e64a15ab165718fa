// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.RawAnimation: a sequence of named animations.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String name) {
        stages.add(name);
        return this;
    }

    public RawAnimation thenLoop(String name) {
        stages.add("loop " + name);
        return this;
    }

    // e.g. "animation.nrg.suit_removal, loop animation.nrg.suit_loop"
    @Override
    public String toString() {
        return String.join(", ", stages);
    }
}
