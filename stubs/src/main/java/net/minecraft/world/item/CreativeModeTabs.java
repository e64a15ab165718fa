// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: keys of the vanilla creative tabs the mod fills.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only three tab keys exist here; Minecraft declares every vanilla tab.
 */
public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.f_279569_, new ResourceLocation("minecraft", name));
    }
}
