// Stand-in for PalladiumCore's net.threetag.palladiumcore.util.Platform: the host runs an integrated client.
package net.threetag.palladiumcore.util;

public class Platform {
    public static boolean isClient() {
        return true;
    }
}
