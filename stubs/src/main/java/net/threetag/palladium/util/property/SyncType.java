// Stand-in for Palladium's net.threetag.palladium.util.property.SyncType (no effect: client and server share state).
package net.threetag.palladium.util.property;

public enum SyncType {
    EVERYONE, NONE
}
