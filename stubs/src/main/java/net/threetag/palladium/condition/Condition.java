// Stand-in for Palladium's net.threetag.palladium.condition.Condition: an unlocking/enabling test of an ability.
package net.threetag.palladium.condition;

import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.context.DataContext;

public abstract class Condition {
    public abstract boolean active(DataContext context);

    public abstract ConditionSerializer getSerializer();

    // plain hook: called once for each new ability instance using this condition (e.g. to register unique properties)
    public void registerAbilityProperties(AbilityInstance instance) {
    }
}
