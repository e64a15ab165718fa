// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod uses (plus beef, a meat for the
// host's feeding tries), registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    public static final Item f_41852_ = register("air", new Item.Properties());
    public static final Item f_42524_ = register("clock", new Item.Properties());
    public static final Item f_42518_ = register("slime_ball", new Item.Properties());
    public static final Item f_42586_ = register("ghast_tear", new Item.Properties());
    public static final Item f_42589_ = register("potion", new Item.Properties().m_41487_(1));
    public static final Item f_42736_ = register("splash_potion", new Item.Properties().m_41487_(1));
    public static final Item f_42739_ = register("lingering_potion", new Item.Properties().m_41487_(1));
    public static final Item f_42780_ = register("sweet_berries", new Item.Properties().m_41489_(new FoodProperties(2, false)));
    public static final Item BEEF = register("beef", new Item.Properties().m_41489_(new FoodProperties(3, true)));

    private Items() {
    }

    /**
     * Every entry is a plain Item here; Minecraft uses dedicated item classes for several of
     * these, such as the potions.
     */
    private static Item register(String id, Item.Properties properties) {
        return BuiltInRegistries.registry(Registries.f_256913_).register(new ResourceLocation("minecraft", id), new Item(properties));
    }
}
