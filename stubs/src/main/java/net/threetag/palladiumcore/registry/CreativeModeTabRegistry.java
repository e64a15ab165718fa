// Stand-in for PalladiumCore's net.threetag.palladiumcore.registry.CreativeModeTabRegistry: creates tabs and keeps the
// item lists added to each tab (built in order when read through the plain getTabContents()).
package net.threetag.palladiumcore.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTabRegistry {
    private record Addition(Supplier<ResourceLocation> tab, Consumer<ItemGroupEntries> entries) {
    }

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    public static CreativeModeTab create(Component title, Supplier<ItemStack> icon) {
        return new CreativeModeTab(title, icon);
    }

    public static void addToTab(Supplier<CreativeModeTab> tab, Consumer<ItemGroupEntries> entries) {
        Supplier<ResourceLocation> id = tab instanceof RegistrySupplier<?> entry ? entry::getId
                : () -> BuiltInRegistries.registry(Registries.f_279569_).getKey(tab.get());
        ADDITIONS.add(new Addition(id, entries));
    }

    public static void addToTab(ResourceKey<CreativeModeTab> tab, Consumer<ItemGroupEntries> entries) {
        ADDITIONS.add(new Addition(tab::location, entries));
    }

    // plain: tab id -> its items in order, built now by running every addition
    public static Map<ResourceLocation, List<Item>> getTabContents() {
        Map<ResourceLocation, List<Item>> tabs = new LinkedHashMap<>();
        for (Addition addition : ADDITIONS) {
            addition.entries().accept(new ItemGroupEntries(tabs.computeIfAbsent(addition.tab().get(), k -> new ArrayList<>())));
        }
        return tabs;
    }

    public static class ItemGroupEntries {
        private final List<Item> items;

        ItemGroupEntries(List<Item> items) {
            this.items = items;
        }

        public void add(ItemLike... items) {
            Arrays.stream(items).forEach(i -> this.items.add(i.m_5456_()));
        }

        public void addAfter(ItemLike target, ItemLike... items) {
            int at = this.items.indexOf(target.m_5456_());
            if (at < 0) {
                add(items);
                return;
            }
            for (ItemLike item : items) {
                this.items.add(++at, item.m_5456_());
            }
        }
    }
}
