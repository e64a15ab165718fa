// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: vanilla attributes, registered under their ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only seven of Minecraft's attributes, and, unlike Minecraft, marks none of them as
 * syncable to clients.
 */
public final class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final Attribute f_22277_ = register("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final Attribute f_22281_ = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final Attribute f_22282_ = register("generic.attack_knockback", 0.0, 0.0, 5.0);
    public static final Attribute f_22284_ = register("generic.armor", 0.0, 0.0, 30.0);
    public static final Attribute KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0.0, 0.0, 1.0);

    private Attributes() {
    }

    private static Attribute register(String name, double def, double min, double max) {
        return BuiltInRegistries.registry(Registries.ATTRIBUTE).register(new ResourceLocation("minecraft", name), new RangedAttribute("attribute.name." + name, def, min, max));
    }
}
