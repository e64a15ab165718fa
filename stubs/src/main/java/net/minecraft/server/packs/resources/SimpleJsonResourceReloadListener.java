// Stand-in for Minecraft's net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener: a listener for one
// data directory; the host (AddonPackManager) gathers data/<ns>/<getDirectory()>/**/*.json and calls apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }

    public Gson getGson() {
        return gson;
    }

    // Plain entry point for the host side (apply is protected, as the mod overrides it): apply(entries, null, null).
    public void reload(Map<ResourceLocation, JsonElement> entries) {
        apply(entries, null, null);
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> entries, ResourceManager resourceManager, ProfilerFiller profiler);
}
