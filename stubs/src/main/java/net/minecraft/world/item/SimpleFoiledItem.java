// Stand-in for Minecraft's net.minecraft.world.item.SimpleFoiledItem: an item drawn with the enchantment glint.
package net.minecraft.world.item;

public class SimpleFoiledItem extends Item {
    public SimpleFoiledItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
