// Stand-in for Palladium's net.threetag.palladium.addonpack.log.AddonPackLog: addon-pack loading messages, via SLF4J.
package net.threetag.palladium.addonpack.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddonPackLog {
    private static final Logger LOGGER = LoggerFactory.getLogger("AddonPacks");

    public static void info(String message, Object... args) {
        LOGGER.info(message, args);
    }

    public static void error(String message, Object... args) {
        LOGGER.error(message, args);
    }
}
