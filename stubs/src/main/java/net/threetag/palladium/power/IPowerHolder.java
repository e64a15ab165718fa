// Stand-in for Palladium's net.threetag.palladium.power.IPowerHolder: one held power of an entity with its ability
// instances by ability name.
package net.threetag.palladium.power;

import java.util.Map;
import net.threetag.palladium.power.ability.AbilityInstance;

public interface IPowerHolder {
    Map<String, AbilityInstance> getAbilities();

    // plain
    Power getPower();
}
