/*
 * Declares the mod's items in one deferred register: a vial, omnitrix watches and cores, upgrade
 * chips, a glinting reactive core, three spawn eggs, two block items and the plumber tablet. Each
 * constant is a supplier, so its item object only exists once ITEMS runs the lambda. init() then
 * places these entries in the mod's own tabs and in stock and Palladium tabs. It resolves each
 * entry with get() inside the tab callbacks, so it relies on the entries being registered when
 * those callbacks run.
 */
package com.tallezo.graveht.items;

import com.tallezo.graveht.block.HTBlocks;
import com.tallezo.graveht.entity.HTEntityRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SimpleFoiledItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.threetag.palladium.item.PalladiumCreativeModeTabs;
import net.threetag.palladiumcore.registry.CreativeModeTabRegistry;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class HTItems {

    /**
     * Every entry shares the graveht namespace, so the registry names below become
     * graveht:vial_of_sculk and so on.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("graveht", Registries.f_256913_);

    public static final RegistrySupplier<Item> SCULKVIAL = ITEMS.register("vial_of_sculk", () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * The seven watch and core entries share one property chain, with argument 1 and Rarity.RARE;
     * init() puts them in a fixed order in the watches tab.
     */
    public static final RegistrySupplier<Item> COMPLETED_OMNITRIX = ITEMS.register("completed_omnitrix", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> ULTIMATE_OMNITRIX = ITEMS.register("ultimate_omnitrix", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> RECAL_OMNITRIX = ITEMS.register("recalibrated_omnitrix", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> PROTO_OMNITRIX = ITEMS.register("prototype_omnitrix", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> ULTIMATE_OMNITRIX_CORE = ITEMS.register("ultimate_omnitrix_core", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> RECAL_OMNITRIX_CORE = ITEMS.register("recalibrated_omnitrix_core", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> PROTO_OMNITRIX_CORE = ITEMS.register("prototype_omnitrix_core", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistrySupplier<Item> OMNIENHANCED_UPGRADE = ITEMS.register("energy_overflow_upgrade_chip", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistrySupplier<Item> PLUMBER_TABLET_UPGRADE = ITEMS.register("plumber_tablet_upgrade_chip", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistrySupplier<Item> primal_stone = ITEMS.register("primal_stone", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * SimpleFoiledItem renders with the enchantment glint, unlike the plain Item entries above.
     */
    public static final RegistrySupplier<Item> REACTIVE_CORE = ITEMS.register("reactive_core", () -> new SimpleFoiledItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // Extra Spawn Eggs
    public static final RegistrySupplier<ForgeSpawnEggItem> SPLIX_SPAWN_EGG = ITEMS.register("splixson_spawn_egg", () -> new ForgeSpawnEggItem(HTEntityRegistry.SPLIXSON, 0x1f1f1f, 0x0d0d0d, new Item.Properties()));
    /**
     * Each egg receives the entity registry supplier itself rather than its value, so
     * ForgeSpawnEggItem resolves the entity type later; the two integers are the egg's base and
     * spot colours.
     */
    public static final RegistrySupplier<ForgeSpawnEggItem> SONAR_SPAWN_EGG = ITEMS.register("sonarosian_spawn_egg", () -> new ForgeSpawnEggItem(HTEntityRegistry.SONAROSIAN, 0x1f1f1f, 0x0d0d0d, new Item.Properties()));
    public static final RegistrySupplier<ForgeSpawnEggItem> PRYPIAB_SPAWN_EGG = ITEMS.register("prypiatosian_b_spawn_egg", () -> new ForgeSpawnEggItem(HTEntityRegistry.PRYPIAB, 0xff2500, 0xf2f217, new Item.Properties()));

    // BlockItems
    public static final RegistrySupplier<BlockItem> GALVAN_WORKBENCH_BLOCK = ITEMS.register("galvan_workbench", () -> new BlockItem(HTBlocks.GALVANWORKBENCH.get(), new Item.Properties()));
    /**
     * Both BlockItems call HTBlocks get() inside their suppliers, so the block register must have
     * run before ITEMS builds these items.
     */
    public static final RegistrySupplier<BlockItem> CONTAINMENTSUIT_BLOCK = ITEMS.register("containment_suit", () -> new BlockItem(HTBlocks.CONTAIMENTSUIT.get(), new Item.Properties()));


    /**
     * The tablet uses its own PlumberTabletItem class and the same argument-1 property as the
     * watches.
     */
    public static final RegistrySupplier<PlumberTabletItem> PLUMBER_TABLET = ITEMS.register("plumber_tablet", () -> new PlumberTabletItem(new Item.Properties().m_41487_(1)));


    /**
     * Only registers tab callbacks; nothing is added until each lambda runs, and at that point
     * every get() must find a registered entry.
     */
    public static void init() {


        CreativeModeTabRegistry.addToTab(HTCreativeTabs.watches, entries -> {
            entries.add(PROTO_OMNITRIX.get());
            // Each addAfter anchors on the entry placed just before it. The final order is
            // prototype watch, its core, recalibrated watch, its core, ultimate watch, its core,
            // then completed watch, regardless of the declaration order above.
            entries.addAfter(PROTO_OMNITRIX.get(), PROTO_OMNITRIX_CORE.get());
            entries.addAfter(PROTO_OMNITRIX_CORE.get(), RECAL_OMNITRIX.get());
            entries.addAfter(RECAL_OMNITRIX.get(), RECAL_OMNITRIX_CORE.get());
            entries.addAfter(RECAL_OMNITRIX_CORE.get(), ULTIMATE_OMNITRIX.get());
            entries.addAfter(ULTIMATE_OMNITRIX.get(), ULTIMATE_OMNITRIX_CORE.get());
            entries.addAfter(ULTIMATE_OMNITRIX_CORE.get(), COMPLETED_OMNITRIX.get());
        });
        CreativeModeTabRegistry.addToTab(CreativeModeTabs.f_256791_, entries -> entries.add(CONTAINMENTSUIT_BLOCK.get()));
        CreativeModeTabRegistry.addToTab(CreativeModeTabs.f_256731_, entries -> {
            entries.add(SPLIX_SPAWN_EGG.get());
            entries.add(SONAR_SPAWN_EGG.get());
            entries.add(PRYPIAB_SPAWN_EGG.get());
        });
        CreativeModeTabRegistry.addToTab(PalladiumCreativeModeTabs.TECHNOLOGY, entries -> {
            entries.add(OMNIENHANCED_UPGRADE.get());
            entries.add(PLUMBER_TABLET_UPGRADE.get());
        });
        CreativeModeTabRegistry.addToTab(CreativeModeTabs.f_256968_, entries -> entries.add(REACTIVE_CORE.get()));
        // HEROTIME repeats entries already placed in the stock and Palladium tabs above, such as
        // REACTIVE_CORE and the upgrade chips, so those items show in both tabs.
        CreativeModeTabRegistry.addToTab(HTCreativeTabs.HEROTIME, entries -> {
            entries.add(REACTIVE_CORE.get());
            entries.add(CONTAINMENTSUIT_BLOCK.get());
            entries.add(OMNIENHANCED_UPGRADE.get());
            entries.add(PLUMBER_TABLET_UPGRADE.get());
            entries.add(PLUMBER_TABLET.get());
            entries.add(GALVAN_WORKBENCH_BLOCK.get());
            entries.add(SCULKVIAL.get());
        });
    }
}
