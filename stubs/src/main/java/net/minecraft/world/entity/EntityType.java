// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: builds entities of a registered type; vanilla types
// the mod and host need are registered under their ids. m_20645_ builds the type named by a tag's "id", loads the tag
// into it (TamableAnimal reads "Owner") and hands it to the function.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Builds entities through a stored factory and keeps each type's category and size, with names
 * mapped through the built-in registry.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Skeleton> f_20524_ = register("skeleton", Builder.m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F));
    public static final EntityType<Creeper> CREEPER = register("creeper", Builder.m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F));
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", Builder.m_20704_(EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    public static final EntityType<Ghast> GHAST = register("ghast", Builder.m_20704_(Ghast::new, MobCategory.MONSTER).m_20699_(4.0F, 4.0F));
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", Builder.m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Llama> LLAMA = register("llama", Builder.m_20704_(Llama::new, MobCategory.CREATURE).m_20699_(0.9F, 1.87F));
    // Players are not built from the type (ServerPlayer has its own ctor).
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return BuiltInRegistries.registry(Registries.ENTITY_TYPE).register(new ResourceLocation("minecraft", name), builder.m_20712_(name));
    }

    @Nullable
    public static ResourceLocation m_20613_(EntityType<?> type) {
        return BuiltInRegistries.registry(Registries.ENTITY_TYPE).getKey(type);
    }

    @Nullable
    public T m_20615_(Level level) {
        // Unlike Minecraft, there is no feature-flag check, so a registered type always reaches
        // its factory.
        return factory.create(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public MobCategory m_20674_() {
        return category;
    }

    @Nullable
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoaded) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
        EntityType<?> type = id == null ? null : BuiltInRegistries.registry(Registries.ENTITY_TYPE).get(id);
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null) {
            return null;
        }
        entity.m_20258_(tag);
        return onLoaded.apply(entity);
    }

    @Override
    public String toString() {
        ResourceLocation id = m_20613_(this);
        return id != null ? id.toString() : super.toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            // The name is ignored here; Minecraft uses it to look up the data-fixer type.
            return new EntityType<>(factory, category, dimensions);
        }
    }
}
