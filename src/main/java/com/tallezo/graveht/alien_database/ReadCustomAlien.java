/*
 * Loads alien definitions from the alien_database JSON files of addon packs on every reload,
 * merges them with the built-in Aliens.GraveDatabase list, and keeps the result in an immutable
 * map keyed graveht:alien_<id>. init must run before any use: it creates the single instance,
 * stores it in INSTANCE and registers it with the addon pack manager, which then calls apply with
 * the parsed files. Every lookup scans the values of whatever map the latest apply installed. The
 * random pickers filter by flags, category or id lists and choose uniformly with a fresh Random.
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

public class ReadCustomAlien extends SimpleJsonResourceReloadListener {
    /**
     * Shared parser handed to the superclass, which uses it to turn each resource file into the
     * JsonElement passed to apply.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Set only by init and null until then, so callers going through INSTANCE depend on init
     * having run.
     */
    public static ReadCustomAlien INSTANCE;

    /**
     * Replaced as a whole on each apply and never changed in place; starting empty means the first
     * apply's invalidate step and any early lookup find nothing rather than null.
     */
    public Map<ResourceLocation, AlienRecord.GraveAlien> byName = ImmutableMap.of();

    public static void init() {
        AddonPackManager.getInstance().registerReloadListener(INSTANCE = new ReadCustomAlien());
    }

    public ReadCustomAlien() {
        // The folder name decides which resources are scanned; each JSON file under it reaches
        // apply keyed by its resource id.
        super(GSON, "alien_database");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Records from the previous load are invalidated before anything is parsed.
        this.byName.values().forEach(AlienRecord.GraveAlien::invalidate);
        ImmutableMap.Builder<ResourceLocation, AlienRecord.GraveAlien> map = ImmutableMap.builder();
        object.forEach((id, json) -> {
            try {
                // A file whose root is not a JSON object, or whose "id" cannot be read, fails
                // here and is handled below like any other bad file.
                JsonObject jsonObject = json.getAsJsonObject();
                // The id is read only to form the map key, and AlienRecord.fromJSON parses the
                // full record separately; for example, id 7 gives the key graveht:alien_7.
                int alienid = GsonHelper.m_13927_(jsonObject, "id");
                // entries are keyed by their numeric id, not by their file name
                map.put(new ResourceLocation("graveht", "alien_" + alienid), AlienRecord.fromJSON(id, json.getAsJsonObject()));
            } catch (Exception e) {
                // A failed file is logged with its resource id and skipped, so the remaining files
                // still load.
                AddonPackLog.error("Parsing error loading aliens {}", id, e);
            }
        });
        // Where two files share an id, or a file reuses a built-in's id, the entry put last (in
        // file order, built-ins after files) is kept, and the rest of the reload goes on.
        Aliens.GraveDatabase.forEach(graveAlien -> map.put(new ResourceLocation("graveht", "alien_" + graveAlien.id()), graveAlien));
        // buildKeepingLast is what lets repeated keys through; Guava's plain build() would throw
        // on the first duplicate id and abort the whole reload.
        this.byName = map.buildKeepingLast();
        AddonPackLog.info("Loaded {} Aliens", this.byName.size() - 1);
    }

    public AlienRecord.GraveAlien get(ResourceLocation id) {
        // Exact key lookup such as graveht:alien_7; an unknown key gives null.
        return this.byName.get(id);
    }

    /**
     * Chooses among unlockable aliens of the given category whose id is absent from
     * current_candidiates. Ids are boxed as Float and compared with equals, so id 4 matches 4.0f
     * in the array. When nothing qualifies, a placeholder is returned instead of an exception.
     */
    public AlienRecord.GraveAlien getRandomFromCatagoryNotList(AlienRecord.AlienCatagory category, Float[] current_candidiates) {
        Random random = new Random();
        // Placeholder named "null" with category NULL and max level 1, returned only when the
        // candidate list is empty.
        AlienRecord.GraveAlien result = new AlienRecord.GraveAlien("null", "grave.htaliens", 0, false, false, false, false, false, 1, AlienRecord.AlienCatagory.NULL, false, false, "null", new ResourceLocation("minecraft:block.nether_ore.hit"), AlienRecord.AlienRarity.COMMON);
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() == category) && (!Arrays.asList(current_candidiates).contains((float) graveAlien.id())))).toList();
        if (!listCandidates.isEmpty()) {
            result = listCandidates.get(random.nextInt(listCandidates.size()));
        }
        return result;
    }

    /**
     * There is no fallback here: if no unlockable alien has this category, nextInt(0) throws
     * IllegalArgumentException.
     */
    public AlienRecord.GraveAlien getRandomFromCatagory(AlienRecord.AlienCatagory category) {
        Random random = new Random();
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() == category))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AlienRecord.GraveAlien getRandom() {
        Random random = new Random();
        // Any unlockable alien outside category NULL; it throws in the same way when none qualify.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() != AlienRecord.AlienCatagory.NULL))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AlienRecord.GraveAlien getRandomToTransform(Float[] playlist) {
        Random random = new Random();
        // Only ids listed in playlist can be chosen, and only for aliens that can both transform
        // and be randomized. Listed ids with no such alien are ignored, and if none remain,
        // nextInt(0) throws.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.can_transform()) && (graveAlien.can_randomize()) && (Arrays.asList(playlist).contains((float) graveAlien.id())))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AlienRecord.GraveAlien getRandomNotList(Float[] current_candidiates) {
        Random random = new Random();
        AlienRecord.GraveAlien result = new AlienRecord.GraveAlien("null", "grave.htaliens", 0, false, false, false, false, false, 1, AlienRecord.AlienCatagory.NULL, false, false, "null", new ResourceLocation("minecraft:block.nether_ore.hit"), AlienRecord.AlienRarity.COMMON);
        // Like getRandomFromCatagoryNotList, but across all categories except NULL and god, with
        // the same placeholder fallback.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.is_unlockable()) && (graveAlien.catagory() != AlienRecord.AlienCatagory.NULL) && (graveAlien.catagory() != AlienRecord.AlienCatagory.god) && (!Arrays.asList(current_candidiates).contains((float) graveAlien.id())))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())));
        }
        return result;
    }

    public List<AlienRecord.GraveAlien> getAll(){
        // A list of the current values that a later reload does not change, because apply swaps in
        // a new map.
        return this.byName.values().stream().toList();
    }
    public List<AlienRecord.GraveAlien> getCanLevel(){
        // max_level of 2 or more selects the aliens that have more than one level.
        return this.byName.values().stream().filter(graveAlien -> (graveAlien.max_level()>=2)).toList();
    }
    public List<AlienRecord.GraveAlien> getCanTransform(){
        return this.byName.values().stream().filter(graveAlien -> (graveAlien.can_transform())).toList();
    }

    public AlienRecord.GraveAlien getFromID(int id){
        Random random = new Random();
        // Filters the values by id rather than building the key, and throws when no alien has that
        // id, unlike the getXFromID helpers below, which fall back to defaults.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public AlienRecord.GraveAlien getFromName(String name){
        Random random = new Random();
        // Objects.equals lets a null name match only records whose name is null; no match makes
        // nextInt(0) throw.
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((Objects.equals(graveAlien.name(), name)))).toList();
        return listCandidates.get(random.nextInt(listCandidates.size()));
    }

    public String getNameFromID(int id){
        Random random = new Random();
        // Unknown ids give the string "null" rather than a null reference.
        String result = "null";
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).name());
        }
        return result;
    }
    /**
     * The getXFromID helpers share one pattern: filter by id, read one field of a match, or return
     * a fixed default (false here) when none match, so an unknown id never throws.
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
    public Boolean getCanEvolveFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            // Reads the can_ult flag of the match.
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).can_ult());
        }
        return result;
    }
    public Boolean getCanPrismaticFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).can_prismatic());
        }
        return result;
    }
    public Boolean getCanEnhanceFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).can_enhance());
        }
        return result;
    }
    public Boolean getCanKixFromID(int id){
        Random random = new Random();
        Boolean result = false;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).can_kix());
        }
        return result;
    }
    public Integer getMaxLevelFromID(int id){
        Random random = new Random();
        // The default of 1 matches the placeholder records' max level.
        int result = 1;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = listCandidates.get(random.nextInt(listCandidates.size())).max_level();
        }
        return result;
    }
    public AlienRecord.AlienCatagory getCategoryFromID(int id){
        Random random = new Random();
        // Unknown ids give category NULL, which getRandom and getRandomNotList never pick.
        AlienRecord.AlienCatagory result = AlienRecord.AlienCatagory.NULL;
        var listCandidates = this.byName.values().stream().filter(graveAlien -> ((graveAlien.id() == id))).toList();
        if (!listCandidates.isEmpty()){
            result = Objects.requireNonNull(listCandidates.get(random.nextInt(listCandidates.size())).catagory());
        }
        return result;
    }
}
