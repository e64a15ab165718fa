// Stand-in for Palladium's net.threetag.palladium.item.PalladiumCreativeModeTabs: the key of Palladium's technology tab.
package net.threetag.palladium.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class PalladiumCreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TECHNOLOGY = ResourceKey.create(Registries.f_279569_, new ResourceLocation("palladium", "technology"));
}
