// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the Forge registries, backed by BuiltInRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = of(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = of(Registries.f_256913_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = of(Registries.BLOCK_ENTITY_TYPE);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = of(Registries.ENTITY_TYPE);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = of(Registries.RECIPE_SERIALIZER);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = of(Registries.SOUND_EVENT);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = of(Registries.PARTICLE_TYPE);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = of(Registries.MENU);

    /**
     * Each registry here is only a lambda returning its key, with lookups going through
     * BuiltInRegistries, unlike Forge, whose registries are full ForgeRegistry objects.
     */
    private static <V> IForgeRegistry<V> of(ResourceKey<Registry<V>> key) {
        return () -> key;
    }
}
