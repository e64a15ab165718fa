// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: holds the one mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modBus;
    }

    // Plain (host): registers a @Mod.EventBusSubscriber class's static listeners on its bus (all dists: integrated client).
    public static void registerSubscriber(Class<?> cls) {
        Mod.EventBusSubscriber s = cls.getAnnotation(Mod.EventBusSubscriber.class);
        IEventBus bus = s != null && s.bus() == Mod.EventBusSubscriber.Bus.MOD ? INSTANCE.modBus : MinecraftForge.EVENT_BUS;
        bus.register(cls);
    }
}
