// Stand-in for PalladiumCore's net.threetag.palladiumcore.forge.PalladiumCoreForge: remembers a mod's event bus.
// (The stand-in DeferredRegister.register() needs no bus: it fills BuiltInRegistries directly.)
package net.threetag.palladiumcore.forge;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.eventbus.api.IEventBus;

public class PalladiumCoreForge {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    public static void registerModEventBus(String modId, IEventBus bus) {
        BUSES.put(modId, bus);
    }
}
