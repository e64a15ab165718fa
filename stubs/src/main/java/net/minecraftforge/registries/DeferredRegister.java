// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister: queues modid:name entries; they are built and put into
// BuiltInRegistries on a RegisterEvent of their key, on DeferredRegister.fillAll() (host), or lazily on first get().
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private static final List<DeferredRegister<?>> ON_BUS = new ArrayList<>();
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name), registry.getRegistryKey(), supplier);
        entries.add((RegistryObject<T>) obj);
        return obj;
    }

    public void register(IEventBus bus) {
        ON_BUS.add(this);
        bus.addListener(RegisterEvent.class, e -> {
            if (e.getRegistryKey().equals(registry.getRegistryKey())) {
                fill();
            }
        });
    }

    public Collection<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    private void fill() {
        entries.forEach(RegistryObject::get);
    }

    // Plain (host): fills every register given a bus, blocks first, then the rest in registration order.
    public static void fillAll() {
        List<DeferredRegister<?>> all = new ArrayList<>(ON_BUS);
        all.stream().filter(r -> r.registry.getRegistryKey().equals(Registries.f_256747_)).forEach(DeferredRegister::fill);
        all.forEach(DeferredRegister::fill);
    }
}
