// Stand-in for Palladium's net.threetag.palladium.addonpack.AddonPackManager: reads the addon-pack folders (plain
// load(Path)): runs the registered JSON reload listeners on their data/<ns>/<directory>/**/*.json, then reads the
// powers from data/<ns>/palladium/powers/**/*.json. A file that fails to parse is logged and skipped.
package net.threetag.palladium.addonpack;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.threetag.palladium.addonpack.log.AddonPackLog;
import net.threetag.palladium.power.Power;
import net.threetag.palladium.power.PowerManager;

public class AddonPackManager {
    private static final AddonPackManager INSTANCE = new AddonPackManager();
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public static AddonPackManager getInstance() {
        return INSTANCE;
    }

    public void registerReloadListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }

    // plain: every pack folder under `addonpacks` (a missing folder means no packs)
    public void load(Path addonpacks) {
        for (PreparableReloadListener listener : listeners) {
            // Listeners of any other type are skipped here, unlike a Minecraft resource reload,
            // where every PreparableReloadListener takes part.
            if (listener instanceof SimpleJsonResourceReloadListener json) {
                try {
                    json.reload(read(addonpacks, json.getDirectory()));
                } catch (RuntimeException e) {
                    AddonPackLog.error("Reload listener {} failed: {}", json.getClass().getSimpleName(), e.toString());
                }
            }
        }
        Map<ResourceLocation, Power> powers = new LinkedHashMap<>();
        read(addonpacks, "palladium/powers").forEach((id, json) -> {
            try {
                powers.put(id, Power.fromJSON(id, json.getAsJsonObject()));
            } catch (RuntimeException e) {
                AddonPackLog.error("Parsing error loading power {}: {}", id, e.toString());
            }
        });
        PowerManager.setPowers(powers);
        AddonPackLog.info("Loaded {} powers", powers.size());
    }

    // <pack>/data/<ns>/<directory>/<path>.json -> id <ns>:<path>, packs and files in name order
    private static Map<ResourceLocation, JsonElement> read(Path addonpacks, String directory) {
        Map<ResourceLocation, JsonElement> map = new LinkedHashMap<>();
        for (Path data : list(addonpacks).stream().map(p -> p.resolve("data")).toList()) {
            for (Path namespace : list(data)) {
                Path root = namespace.resolve(directory);
                if (!Files.isDirectory(root)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String path = root.relativize(file).toString().replace('\\', '/');
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            map.put(new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), JsonParser.parseReader(reader));
                        } catch (Exception e) {
                            AddonPackLog.error("Couldn't read {}: {}", file, e.toString());
                        }
                    }
                } catch (IOException e) {
                    AddonPackLog.error("Couldn't list {}: {}", root, e.toString());
                }
            }
        }
        return map;
    }

    private static List<Path> list(Path folder) {
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> children = Files.list(folder)) {
            return children.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            AddonPackLog.error("Couldn't list {}: {}", folder, e.toString());
            return List.of();
        }
    }
}
