// Host-only helper of the stand-in server (no Minecraft counterpart): collects what a command or tick records
// (sounds, action-bar and chat messages, logs) and what a client frame draws (draw calls, particles), for printing.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public final class HostLog {
    private static final List<String> RECORDS = new ArrayList<>();
    private static final List<String> DRAWS = new ArrayList<>();

    private HostLog() {
    }

    public static synchronized void record(String line) {
        RECORDS.add(line);
    }

    public static synchronized void draw(String line) {
        DRAWS.add(line);
    }

    public static synchronized List<String> drainRecords() {
        List<String> out = new ArrayList<>(RECORDS);
        RECORDS.clear();
        return out;
    }

    public static synchronized List<String> drainDraws() {
        List<String> out = new ArrayList<>(DRAWS);
        DRAWS.clear();
        return out;
    }
}
