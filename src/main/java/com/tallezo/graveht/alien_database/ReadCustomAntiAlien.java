/*
 * Loads anti-alien definitions from the antitrix_database JSON files of addon packs on each
 * reload, merges them with the built-in Aliens.GraveAntiDatabase list, and keeps an immutable map
 * keyed graveht:anti_alien_<id>. As with the alien loader, init must run first to create INSTANCE
 * and register it with the addon pack manager, which then calls apply. Lookups scan the current
 * map's values and reuse AlienRecord.AlienCatagory for categories, while the records carry fewer
 * flags than alien records.
 */
package com.tallezo.graveht.alien_database;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.threetag.palladium.addonpack.AddonPackManager;
import net.threetag.palladium.addonpack.log.AddonPackLog;

public class ReadCustomAntiAlien extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Set only by init and null until then.
     */
    public static ReadCustomAntiAlien INSTANCE;

    /**
     * Replaced whole by each apply; it starts empty so the first invalidate pass and any early
     * lookup see no entries.
     */
    public Map<ResourceLocation, AntiAlienRecord.GraveAntiAlien> byName = ImmutableMap.of();

    public static void init() {
        AddonPackManager.getInstance().registerReloadListener(INSTANCE = new ReadCustomAntiAlien());
    }

    public ReadCustomAntiAlien() {
        // Only JSON files under this folder reach apply, each keyed by its resource id.
        super(GSON, "antitrix_database");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Old records are invalidated first.
        this.byName.values().forEach(AntiAlienRecord.GraveAntiAlien::invalidate);
        ImmutableMap.Builder<ResourceLocation, AntiAlienRecord.GraveAntiAlien> map = ImmutableMap.builder();
        object.forEach((id, json) -> {
            try {
                // A non-object root or an unreadable "id" fails here and is logged below.
                JsonObject jsonObject = json.getAsJsonObject();
                // Used only for the key, while AntiAlienRecord.fromJSON parses the record itself;
                // for example, id 3 gives graveht:anti_alien_3.
                int alienid = GsonHelper.m_13927_(jsonObject, "id");
                // entries are keyed by their numeric id, not by their file name
                map.put(new ResourceLocation("graveht", "anti_alien_" + alienid), AntiAlienRecord.fromJSON(id, json.getAsJsonObject()));
            } catch (Exception e) {
                // The bad file is skipped and the loop goes on with the rest.
                AddonPackLog.error("Parsing error loading anti aliens {}", id, e);
            }
        });
        // A file reusing a built-in's id, or two files with the same id: the entry put last (in
        // file order, built-ins after files) is kept.
        Aliens.GraveAntiDatabase.forEach(graveAntiAlien -> map.put(new ResourceLocation("graveht", "anti_alien_" + graveAntiAlien.id()), graveAntiAlien));
        // buildKeepingLast tolerates repeated keys; Guava's plain build() would throw on a
        // duplicate id.
        this.byName = map.buildKeepingLast();
        AddonPackLog.info("Loaded {} Anti Aliens", this.byName.size() - 1);
    }

    public AntiAlienRecord.GraveAntiAlien get(ResourceLocation id) {
        // Exact key lookup; an unknown key gives null.
        return this.byName.get(id);
    }

    /**
     * Unlockable anti-aliens of one category whose id, compared as a boxed Float (5 matches 5.0f),
     * is not in current_candidiates; if none qualify, a placeholder is returned.
     */
    public AntiAlienRecord.GraveAntiAlien getRandomFromCatagoryNotList(AlienRecord.AlienCatagory category, Float[] current_candidiates) {
        Random random = new Random();
        // Placeholder named "null" with category NULL and max level 1, kept only when nothing
        // qualifies.
        AntiAlienRecord.GraveAntiAlien result = new AntiAlienRecord.GraveAntiAlien("null", 0, false, false, false, 1, AlienRecord.AlienCatagory.NULL);
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() == category) && (!Arrays.asList(current_candidiates).contains((float) graveAlien.id())))).toList();
        if (!listCandidates.isEmpty()) {
            result = listCandidates.get(random.nextInt(listCandidates.size()));
        }
        return result;
    }

    /**
     * No fallback: an empty candidate list makes nextInt(0) throw IllegalArgumentException.
     */
    public AntiAlienRecord.GraveAntiAlien getRandomFromCatagory(AlienRecord.AlienCatagory category) {
        Random random = new Random();
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() == category))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AntiAlienRecord.GraveAntiAlien getRandom() {
        Random random = new Random();
        // Excludes category NULL and throws when no unlockable entry remains.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() != AlienRecord.AlienCatagory.NULL))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AntiAlienRecord.GraveAntiAlien getRandomToTransform(Float[] playlist) {
        Random random = new Random();
        // Picks only ids present in playlist, and only for entries that can both transform and be
        // randomized; it throws when none qualify.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.can_transform()) && (graveAlien.can_randomize()) && (Arrays.asList(playlist).contains((float) graveAlien.id())))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AntiAlienRecord.GraveAntiAlien getRandomNotList(Float[] current_candidiates) {
        Random random = new Random();
        AntiAlienRecord.GraveAntiAlien result = new AntiAlienRecord.GraveAntiAlien("null", 0, false, false, false, 1, AlienRecord.AlienCatagory.NULL);
        // Excludes categories NULL and god as well as the listed ids, and falls back to the
        // placeholder when nothing is left.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() != AlienRecord.AlienCatagory.NULL) && (graveAlien.catagory() != AlienRecord.AlienCatagory.god) && (!Arrays.asList(current_candidiates).contains((float) graveAlien.id())))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())));
        }
        return result;
    }

    public List<AntiAlienRecord.GraveAntiAlien> getCanLevel(){
        // Entries with a max level of 2 or more.
        return this.byName.values().stream().filter(graveAlien -> (graveAlien.max_level()>=2)).toList();
    }

    public AntiAlienRecord.GraveAntiAlien getFromID(int id){
        Random random = new Random();
        // Filters by id and throws when nothing matches, unlike the defaulting getters below.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AntiAlienRecord.GraveAntiAlien getFromName(String name){
        Random random = new Random();
        // Null-tolerant name match via Objects.equals; no match makes nextInt(0) throw.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((Objects.equals(graveAlien.name(), name)))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public String getNameFromID(int id){
        Random random = new Random();
        // Unknown ids give the string "null".
        String result = "null";
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).name());
        }
        return result;
    }
    /**
     * This and the following getters read one field of the entry with the given id, or return a
     * default (false here) when no entry has it.
     */
    public Boolean getCanTransormFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).can_transform());
        }
        return result;
    }
    public Boolean getCanRandomizeFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).can_randomize());
        }
        return result;
    }
    public Boolean getCanUnlockFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).is_unlockable());
        }
        return result;
    }

    public Integer getMaxLevelFromID(int id){
        Random random = new Random();
        // Default of 1, matching the placeholder's max level.
        int result = 1;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = listCandidates.get(random.nextInt(listCandidates.size())).max_level();
        }
        return result;
    }
    public AlienRecord.AlienCatagory getCategoryFromID(int id){
        Random random = new Random();
        // Unknown ids give category NULL.
        AlienRecord.AlienCatagory result = AlienRecord.AlienCatagory.NULL;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).catagory());
        }
        return result;
    }
}
