// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays, registered under their ids.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only six vanilla sounds exist here, each registered under minecraft:<path>; Minecraft's
 * SoundEvents defines far more.
 */
public final class SoundEvents {
    public static final SoundEvent f_11702_ = register("entity.blaze.burn");
    public static final SoundEvent f_12322_ = register("entity.player.death");
    public static final SoundEvent f_12323_ = register("entity.player.hurt");
    public static final SoundEvent f_12513_ = register("item.totem.use");
    public static final SoundEvent f_12562_ = register("entity.skeleton.step");
    public static final SoundEvent f_12624_ = register("entity.wolf.step");

    private SoundEvents() {
    }

    private static SoundEvent register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        return BuiltInRegistries.registry(Registries.SOUND_EVENT).register(id, SoundEvent.m_262824_(id));
    }
}
