// Stand-in for Palladium's net.threetag.palladium.power.IPowerHandler: an entity's held powers (see PowerHandler).
package net.threetag.palladium.power;

public interface IPowerHandler {
}
