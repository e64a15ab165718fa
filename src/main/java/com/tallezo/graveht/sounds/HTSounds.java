package com.tallezo.graveht.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HTSounds {
    //deferred register for new sounds
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "graveht");

    public static final RegistryObject<SoundEvent> ECHOLOCATE = registerSoundEvents("echo_ping");
    public static final RegistryObject<SoundEvent> ECHOSCREAM = registerSoundEvents("echo_scream");


    //will register sounds when called, have to register sound json file as well - see minecraft forge documentation
    private static RegistryObject<SoundEvent> registerSoundEvents(String name){
        // The name is both the registry name and the sound location under graveht, so it must
        // match its key in the sound json.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("graveht", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
