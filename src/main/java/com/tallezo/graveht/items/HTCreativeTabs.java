/*
 * Declares three creative tabs under the graveht namespace through one deferred register. Each tab
 * gets a translated title and an icon taken from an HTItems entry.
 */
package com.tallezo.graveht.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladiumcore.registry.CreativeModeTabRegistry;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class HTCreativeTabs {

    /**
     * The tabs below exist only once this register runs their suppliers.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create("graveht", Registries.f_279569_);

    /**
     * The icon lambda calls HTItems get() only when the icon is requested, so that item entry must
     * already be registered by then; the watches and HEROTIME tabs follow the same rule.
     */
    public static final RegistrySupplier<CreativeModeTab> tokens = TABS.register("tokens", () -> CreativeModeTabRegistry.create(Component.m_237115_("itemGroup.grave.ht.tokens"), () -> {
        return new ItemStack(HTItems.SCULKVIAL.get());
    }));
    public static final RegistrySupplier<CreativeModeTab> watches = TABS.register("watches", () -> CreativeModeTabRegistry.create(Component.m_237115_("itemGroup.grave.ht.watches"), () -> {
        return new ItemStack(HTItems.PROTO_OMNITRIX.get());
    }));
    public static final RegistrySupplier<CreativeModeTab> HEROTIME = TABS.register("herotime", () -> CreativeModeTabRegistry.create(Component.m_237115_("itemGroup.grave.ht.herotime"), () -> {
        return new ItemStack(HTItems.PLUMBER_TABLET.get());
    }));

}
