// Stand-in for Forge's net.minecraftforge.common.extensions.IForgeMenuType: builds a MenuType from a factory that also
// takes the extra data Forge sends with an opened menu (none here: the factory gets null, as Forge's 2-arg create does).
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>((containerId, inventory) -> factory.create(containerId, inventory, null));
    }
}
