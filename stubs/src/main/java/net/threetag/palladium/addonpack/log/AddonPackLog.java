// Stand-in for Palladium's net.threetag.palladium.addonpack.log.AddonPackLog: addon-pack loading messages, recorded
// for the host to print through the recorded logger of LogUtils, as "[AddonPacks] INFO|ERROR <message>"; a trailing
// throwable adds ": <throwable>".
package net.threetag.palladium.addonpack.log;

import com.mojang.logging.LogUtils;
import org.slf4j.Logger;

public class AddonPackLog {
    private static final Logger LOGGER = LogUtils.recorded("AddonPacks");

    public static void info(String message, Object... args) {
        LOGGER.info(message, args);
    }

    public static void error(String message, Object... args) {
        LOGGER.error(message, args);
    }
}
