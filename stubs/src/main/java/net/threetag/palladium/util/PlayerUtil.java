// Stand-in for Palladium's net.threetag.palladium.util.PlayerUtil: sounds played to everyone near a point are recorded.
package net.threetag.palladium.util;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class PlayerUtil {
    public static void playSoundToAll(Level level, double x, double y, double z, double range, ResourceLocation sound, SoundSource source) {
        HostLog.record(String.format(Locale.ROOT, "sound %s at %.1f %.1f %.1f (range %.0f, %s)", sound, x, y, z, range, source));
    }
}
