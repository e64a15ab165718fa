package com.tallezo.graveht;

import java.nio.file.Path;

import net.minecraft.server.Main;

/**
 * The stand-in server as the tests type into it: booted once per test JVM with the test addon packs.
 */
public final class GameServer {
    private GameServer() {
    }

    public static String run(String... lines) {
        Main.boot(Path.of("src/test/resources/addonpacks"));
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(Main.run(line)).append('\n');
        }
        return out.toString();
    }
}
