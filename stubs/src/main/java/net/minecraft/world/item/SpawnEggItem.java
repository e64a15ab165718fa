// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem: an egg naming the entity type it spawns
// (the type may be null: Forge's ForgeSpawnEggItem resolves it late and overrides m_43228_).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.jetbrains.annotations.Nullable;

public class SpawnEggItem extends Item {
    @Nullable
    private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return defaultType;
    }
}
