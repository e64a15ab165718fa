// Stand-in for Palladium's net.threetag.palladium.entity.PalladiumAttributes: the punch damage attribute
// (palladium:punch_damage, default 0), registered in BuiltInRegistries when this class loads.
package net.threetag.palladium.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

/**
 * Holds only punch damage here; Palladium's class defines further attributes, such as flight
 * speed.
 */
public class PalladiumAttributes {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create("palladium", Registries.ATTRIBUTE);
    public static final RegistrySupplier<Attribute> PUNCH_DAMAGE = ATTRIBUTES.register("punch_damage",
            () -> new RangedAttribute("attribute.name.palladium.punch_damage", 0D, 0D, 2048D));

    static {
        ATTRIBUTES.register();
    }
}
