// Stand-in for Minecraft's net.minecraft.world.item.Item: an item kind with its settings (stack size, rarity, food, glint);
// use (m_7203_) passes by default.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final Rarity rarity;
    @Nullable
    private final FoodProperties food;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.rarity = properties.rarity;
        this.food = properties.food;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public Rarity rarity() {
        return rarity;
    }

    public boolean m_41472_() {
        return food != null;
    }

    @Nullable
    public FoodProperties m_41473_() {
        return food;
    }

    // Forge: stack/entity-sensitive food properties.
    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return food;
    }

    // isFoil: drawn with the enchantment glint
    public boolean m_5812_(ItemStack stack) {
        // Always false here; Minecraft's Item draws the glint for enchanted stacks.
        return false;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes here, even for food; Minecraft's Item starts eating when the item is
        // edible and the player can eat.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    @Override
    public String toString() {
        // Gives the full namespaced id here; Minecraft's Item prints only the id's path.
        ResourceLocation id = BuiltInRegistries.registry(Registries.f_256913_).getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }

    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;
        @Nullable
        FoodProperties food;

        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
