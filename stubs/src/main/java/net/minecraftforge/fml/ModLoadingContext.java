// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: keeps the registered config specs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, List<IConfigSpec<?>>> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        // Only records the spec; Forge builds a ModConfig for the active mod and its file.
        configs.computeIfAbsent(type, t -> new ArrayList<>()).add(spec);
    }

    // Plain getter: the registered specs by type.
    public Map<ModConfig.Type, List<IConfigSpec<?>>> getConfigs() {
        return configs;
    }
}
