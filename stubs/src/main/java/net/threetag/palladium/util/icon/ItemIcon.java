// Stand-in for Palladium's net.threetag.palladium.util.icon.ItemIcon: an icon showing an item.
package net.threetag.palladium.util.icon;

import net.minecraft.world.level.ItemLike;

public class ItemIcon implements IIcon {
    private final ItemLike item;

    public ItemIcon(ItemLike item) {
        this.item = item;
    }

    // plain
    public ItemLike getItem() {
        return item;
    }
}
