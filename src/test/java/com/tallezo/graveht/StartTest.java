/*
 * Checks that the host starts with timer 6000 and colour 7ce732, and that a given plumber_tablet
 * then appears in the info reply.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void modLoadsAndDevJoinsWithItsProperties() {
        String info = GameServer.run("info");
        assertTrue(info.contains("grave_omni_timer=6000"), info);
        assertTrue(info.contains("graveomnicolour2=\"7ce732\""), info);
        String give = GameServer.run("give graveht:plumber_tablet", "info");
        assertTrue(give.contains("graveht:plumber_tablet"), give);
    }
}
