// Stand-in for Mojang's com.mojang.logging.LogUtils: hands out an SLF4J logger named after the caller, whose lines
// are recorded for the host to print (HostLog) as "[<class>] <LEVEL> <message>", like the game's log.
package com.mojang.logging;

import net.minecraft.server.HostLog;
import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

public final class LogUtils {
    private LogUtils() {
    }

    public static Logger getLogger() {
        return recorded(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getSimpleName());
    }

    // plain: a recorded logger under a given name (Palladium's AddonPackLog logs as "AddonPacks")
    public static Logger recorded(String name) {
        return new Recorded(name);
    }

    static final class Recorded extends LegacyAbstractLogger {
        Recorded(String name) {
            this.name = name;
        }

        public boolean isTraceEnabled() {
            return false;
        }

        public boolean isDebugEnabled() {
            return false;
        }

        public boolean isInfoEnabled() {
            return true;
        }

        public boolean isWarnEnabled() {
            return true;
        }

        public boolean isErrorEnabled() {
            return true;
        }

        protected String getFullyQualifiedCallerName() {
            return null;
        }

        protected void handleNormalizedLoggingCall(Level level, Marker marker, String message, Object[] args, Throwable thrown) {
            HostLog.record("[" + name + "] " + level + " " + MessageFormatter.basicArrayFormat(message, args) + (thrown != null ? ": " + thrown : ""));
        }
    }
}
