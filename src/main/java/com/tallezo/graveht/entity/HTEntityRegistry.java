/*
 * Holds a deferred register of entity types under "graveht" and three creature-category mob types.
 * Each type is added through registerMob, which builds it only when the register resolves it. The
 * first two types share a 0.5 by 1.3 hitbox, and the third is 0.65 by 2.1.
 */
package com.tallezo.graveht.entity;

import com.tallezo.graveht.entity.prypiatosian_b.PrypiatosianBEntity;
import com.tallezo.graveht.entity.sonarosian.SonarosianEntity;
import com.tallezo.graveht.entity.splixson.SplixsonEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HTEntityRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "graveht");

    public static final RegistryObject<EntityType<SplixsonEntity>> SPLIXSON = registerMob(
            "splixson_clone", SplixsonEntity::new,
            0.5f, 1.3f, 2039583, 855309
    );

    public static final RegistryObject<EntityType<SonarosianEntity>> SONAROSIAN = registerMob(
            "sonarosian_clone", SonarosianEntity::new,
            0.5f, 1.3f, 2039583, 855309
    );

    public static final RegistryObject<EntityType<PrypiatosianBEntity>> PRYPIAB = registerMob(
            "prypiatosian_b", PrypiatosianBEntity::new,
            0.65f, 2.1f, 2039583, 855309
    );

    /**
     * The lambda captures the factory, size and name, and builds the type with
     * MobCategory.CREATURE when the register calls it; the same name serves as the registry path
     * and as the builder's id string.
     */
    public static <T extends Mob> RegistryObject<EntityType<T>> registerMob(String name, EntityType.EntityFactory<T> entity, float width, float height, int primaryEggColor, int secondaryEggColor) {
        return ENTITIES.register(name, () -> EntityType.Builder
                .m_20704_(entity, MobCategory.CREATURE)
                .m_20699_(width, height)
                .m_20712_(name)
        );
    }
}
