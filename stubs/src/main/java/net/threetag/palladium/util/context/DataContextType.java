// Stand-in for Palladium's net.threetag.palladium.util.context.DataContextType: a typed key of a DataContext.
package net.threetag.palladium.util.context;

import net.minecraft.world.entity.Entity;
import net.threetag.palladium.power.ability.AbilityInstance;

public class DataContextType<T> {
    public static final DataContextType<Entity> ENTITY = new DataContextType<>();
    // plain: the ability instance whose conditions are evaluated
    public static final DataContextType<AbilityInstance> ABILITY = new DataContextType<>();
}
