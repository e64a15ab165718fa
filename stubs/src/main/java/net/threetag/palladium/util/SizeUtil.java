// Stand-in for Palladium's net.threetag.palladium.util.SizeUtil: entity size scales (nothing is resized here: 1).
package net.threetag.palladium.util;

import net.minecraft.world.entity.Entity;

public abstract class SizeUtil {
    private static final SizeUtil INSTANCE = new SizeUtil() {
    };

    public static SizeUtil getInstance() {
        return INSTANCE;
    }

    public float getHeightScale(Entity entity) {
        return 1.0F;
    }
}
