// Stand-in for Forge's net.minecraftforge.common.ForgeSpawnEggItem: a spawn egg whose entity type is resolved late.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import org.jetbrains.annotations.Nullable;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(null, backgroundColor, highlightColor, props);
        this.type = type;
    }

    // getType
    @Override
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return type.get();
    }

    // Plain (host): the entity type this egg spawns.
    public EntityType<? extends Mob> getEntityType() {
        return type.get();
    }
}
