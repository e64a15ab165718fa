package com.tallezo.graveht.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HTMenuType {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "graveht");

    //the client builds its menu from the extra data sent when the workbench opens
    public static final RegistryObject<MenuType<GalvanWorkbenchMenu>> GALVAN_MENU = MENUS.register("galvan_workbench_menu",
            () -> IForgeMenuType.create(GalvanWorkbenchMenu::new));
}
