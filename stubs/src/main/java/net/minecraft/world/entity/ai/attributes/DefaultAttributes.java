// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: attribute suppliers per entity
// type (vanilla ones here; Forge's EntityAttributeCreationEvent.put adds the mod's through put).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Vanilla zombies also get a spawn-reinforcements-chance attribute, which this stub omits.
        put(EntityType.f_20501_, Monster.m_33035_().m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3).m_22268_(Attributes.f_22284_, 2).m_22265_());
        put(EntityType.f_20524_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        put(EntityType.CREEPER, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        put(EntityType.ENDERMAN, Monster.m_33035_().m_22268_(Attributes.f_22276_, 40).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22281_, 7).m_22268_(Attributes.f_22277_, 64).m_22265_());
        put(EntityType.IRON_GOLEM, Mob.m_21552_().m_22268_(Attributes.f_22276_, 100).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.KNOCKBACK_RESISTANCE, 1).m_22268_(Attributes.f_22281_, 15).m_22265_());
        put(EntityType.LLAMA, Mob.m_21552_().m_22268_(Attributes.f_22276_, 22).m_22268_(Attributes.f_22279_, 0.175).m_22265_());
        put(EntityType.GHAST, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22277_, 100).m_22265_());
    }

    private DefaultAttributes() {
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + EntityType.m_20613_(type));
        }
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
