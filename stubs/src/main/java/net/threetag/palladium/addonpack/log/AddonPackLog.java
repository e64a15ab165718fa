// Stand-in for Palladium's net.threetag.palladium.addonpack.log.AddonPackLog: addon-pack loading messages, recorded
// for the host to print (HostLog) as "[AddonPacks] INFO|ERROR <message>"; a trailing throwable adds ": <throwable>".
package net.threetag.palladium.addonpack.log;

import net.minecraft.server.HostLog;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

public class AddonPackLog {
    public static void info(String message, Object... args) {
        record("INFO", message, args);
    }

    public static void error(String message, Object... args) {
        record("ERROR", message, args);
    }

    private static void record(String level, String message, Object[] args) {
        FormattingTuple text = MessageFormatter.arrayFormat(message, args);
        HostLog.record("[AddonPacks] " + level + " " + text.getMessage() + (text.getThrowable() != null ? ": " + text.getThrowable() : ""));
    }
}
