// Stand-in for Minecraft's net.minecraft.server.Main (the game's server start): loads the mod like Forge, builds a
// level pair with one player "Dev" (integrated client included) and runs typed commands, one a line, from stdin.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.core.Direction;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.threetag.palladium.addonpack.AddonPackManager;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladium.client.screen.power.PowerScreen;
import net.threetag.palladium.event.PalladiumClientEvents;
import net.threetag.palladium.power.Power;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladiumcore.event.CommandEvents;
import net.threetag.palladiumcore.event.LifecycleEvents;
import net.threetag.palladiumcore.event.PlayerEvents;
import net.threetag.palladiumcore.registry.CreativeModeTabRegistry;
import net.threetag.palladiumcore.registry.client.OverlayRegistry;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class Main {
    public static final UUID DEV_UUID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    static final List<Class<?>> MOD_CLASSES = new ArrayList<>();
    static final List<Entity> SUMMONED = new ArrayList<>();
    static final Map<ResourceLocation, PalladiumAnimation> ANIMATIONS = new LinkedHashMap<>();
    static final Map<String, String> USAGE = Map.ofEntries(Map.entry("tick", "tick [n]"), Map.entry("superpower", "superpower add|remove <id>"),
            Map.entry("ability", "ability <power> <ability> [ticks]"), Map.entry("property", "property <name> [json value]"),
            Map.entry("tag", "tag add|remove <name>"), Map.entry("scoreboard", "scoreboard <objective> [value]"), Map.entry("give", "give <item> [count] [slot]"),
            Map.entry("effect", "effect <id> <ticks>"), Map.entry("damage", "damage <target> <amount> [type] [by <target>]"),
            Map.entry("kill", "kill <target>"), Map.entry("summon", "summon <entity type> [x y z]"), Map.entry("setblock", "setblock <x> <y> <z> <block>"),
            Map.entry("use", "use [x y z]"), Map.entry("interact", "interact <target>"), Map.entry("slot", "slot <n> [item [count]]"),
            Map.entry("brew", "brew <potion or item> [potion] <ingredient>"), Map.entry("info", "info [target]"), Map.entry("powers", "powers [power id]"), Map.entry("op", "op <permission level 0-4>"),
            Map.entry("keys", "keys [letters of w a s d | none]"), Map.entry("blocks", "blocks <x y z> [<x y z>]"),
            Map.entry("face", "face <yaw>"), Map.entry("attribute", "attribute <id> [base value]"));
    static ServerLevel level;
    static ClientLevel clientLevel;
    static ServerPlayer dev;
    static LocalPlayer local;
    static CommandSourceStack source;
    static String heldKeys = "";

    private Main() {
    }

    /**
     * Minecraft's dedicated-server Main parses launch options and starts a server. This one takes
     * an addon-pack folder (default addonpacks), boots once, and prints the output of each
     * non-blank stdin line run as a command.
     */
    public static void main(String[] args) throws Exception {
        boot(Path.of(args.length > 0 ? args[0] : "addonpacks"));
        System.out.println("Ready: player Dev joined; type a command (e.g. info, tick 5, render), one a line.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.print(run(line));
        }
    }

    // ---------------------------------------------------------------- start

    public static synchronized void boot(Path addonpacks) {
        // A built level marks a finished boot, so later calls return at once and registration,
        // setup and the player join run only once.
        if (level != null) return;
        try {
            // Class.forName initializes these classes, so their static fields are set before any
            // mod class is loaded.
            for (String c : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
                    "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.alchemy.Potions")) Class.forName(c);
            Path root = modRoot();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    // The path under the root becomes a binary class name, e.g. a/b/C.class gives
                    // a.b.C; backslashes are turned into slashes first, so both separators work.
                    String name = root.relativize(p).toString().replace('\\', '/').replace('/', '.');
                    name = name.substring(0, name.length() - ".class".length());
                    // Names starting with net.minecraft.server.Main, such as Main$HostError, are
                    // skipped along with module and package info.
                    if (name.endsWith("module-info") || name.endsWith("package-info") || name.startsWith("net.minecraft.server.Main")) continue;
                    try {
                        // Classes are loaded without initialization, and a class that cannot be
                        // loaded is reported as skipped rather than ending the boot.
                        MOD_CLASSES.add(Class.forName(name, false, Main.class.getClassLoader()));
                    } catch (Throwable e) {
                        System.out.println("skipped class " + name + ": " + e);
                    }
                }
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            String modId = null;
            for (Class<?> c : MOD_CLASSES) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null) continue;
                // If there are several @Mod classes, each one is constructed and the last one's id
                // is kept for the language file.
                modId = mod.value();
                c.getDeclaredConstructor().newInstance();
            }
            if (modId == null) throw new IllegalStateException("no @Mod class under " + root);
            for (Class<?> c : MOD_CLASSES) {
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) FMLJavaModLoadingContext.registerSubscriber(c);
            }
            // registries: blocks before items, effects before potions, abilities and conditions last
            for (ResourceKey<? extends Registry<?>> key : List.of(Registries.f_256747_, Registries.ATTRIBUTE, Registries.f_256913_,
                    Registries.f_256929_, Registries.f_256973_, Registries.f_256887_, Registries.f_279569_, Registries.ENTITY_TYPE,
                    Registries.BLOCK_ENTITY_TYPE, Registries.RECIPE_TYPE, Registries.RECIPE_SERIALIZER, Registries.SOUND_EVENT,
                    Registries.PARTICLE_TYPE, Registries.MENU, Registries.ABILITIES, Registries.CONDITION_SERIALIZERS)) {
                modBus.post(new RegisterEvent(key));
            }
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLCommonSetupEvent());
            LifecycleEvents.SETUP.listeners().forEach(l -> l.setup());
            modBus.post(new FMLClientSetupEvent());
            PalladiumClientEvents.REGISTER_ANIMATIONS.listeners().forEach(l -> l.register(ANIMATIONS::put));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterParticleProvidersEvent());
            if (!Language.load(modId)) System.out.println("no language file for " + modId);
            AddonPackManager.getInstance().load(addonpacks);
            loadRecipes(addonpacks);
            CommandEvents.REGISTER.listeners().forEach(l -> l.register(DISPATCHER, null));
            MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

            level = new ServerLevel();
            clientLevel = new ClientLevel(level);
            for (Recipe<?> r : RecipeManager.INSTANCE.getRecipes().values()) sendRecipe(r);
            dev = new ServerPlayer(level, "Dev", DEV_UUID);
            dev.m_6034_(0, 64, 0);
            level.m_8847_(dev);
            EntityPropertyHandler.getHandler(dev);
            local = new LocalPlayer(clientLevel, dev);
            Minecraft mc = Minecraft.m_91087_();
            mc.f_91073_ = clientLevel;
            mc.f_91074_ = local;
            source = source(4);
            // Entity arguments in dispatcher commands resolve through targets, the same syntax the
            // host commands use.
            EntityArgument.resolver = (src, text) -> targets(text);
            PlayerEvents.JOIN.listeners().forEach(l -> l.join(dev));
        } catch (Exception e) {
            throw new IllegalStateException("boot failed: " + e, e);
        }
        HostLog.drainRecords().forEach(System.out::println);
    }

    // the class-path root holding META-INF/mods.toml (the mod's compiled classes)
    static Path modRoot() throws Exception {
        URL url = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (url == null) throw new IllegalStateException("META-INF/mods.toml not on the class path");
        if (url.getProtocol().equals("jar")) {
            // For a jar URL such as jar:file:/x/mod.jar!/META-INF/mods.toml, the text from index 4
            // up to "!/" gives file:/x/mod.jar, and that jar's root is returned. For a directory,
            // the toml's grandparent is the root.
            return FileSystems.newFileSystem(Path.of(new java.net.URI(url.toString().substring(4, url.toString().indexOf("!/")))), (ClassLoader) null).getPath("/");
        }
        return Path.of(url.toURI()).getParent().getParent();
    }

    static void loadRecipes(Path addonpacks) throws Exception {
        if (!Files.isDirectory(addonpacks)) return;
        try (Stream<Path> files = Files.walk(addonpacks)) {
            // Paths are visited in sorted order, so recipes load in the same order on every run.
            for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                Path rel = addonpacks.relativize(p);
                // <pack>/data/<ns>/recipes/<path>.json
                if (rel.getNameCount() < 5 || !rel.getName(1).toString().equals("data") || !rel.getName(3).toString().equals("recipes")
                        || !p.toString().endsWith(".json")) continue;
                String path = rel.subpath(4, rel.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(rel.getName(2).toString(), path.substring(0, path.length() - 5));
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(p)).getAsJsonObject();
                    // A type without a namespace reads as minecraft:<type>. A missing type field
                    // throws, and the catch below reports that recipe as skipped.
                    RecipeSerializer<?> serializer = BuiltInRegistries.registry(Registries.RECIPE_SERIALIZER).get(new ResourceLocation(json.get("type").getAsString()));
                    if (serializer == null) System.out.println("recipe " + id + " skipped: no serializer " + json.get("type"));
                    else RecipeManager.INSTANCE.add(serializer.m_6729_(id, json));
                } catch (Exception e) {
                    System.out.println("recipe " + id + " skipped: " + e);
                }
            }
        }
    }

    // the recipe update a joining client gets: each recipe written in its network form and read back on the client
    @SuppressWarnings("unchecked")
    static <T extends Recipe<?>> void sendRecipe(T recipe) {
        RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.m_7707_();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        try {
            serializer.m_6178_(buf, recipe);
            ClientLevel.RECIPES.add(serializer.m_8005_(recipe.m_6423_(), buf));
        } catch (Exception e) {
            System.out.println("recipe " + recipe.m_6423_() + " not sent to the client: " + e);
        }
    }

    // ---------------------------------------------------------------- commands

    /** Runs one command line and returns everything it printed. */
    public static synchronized String run(String line) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // System.out is swapped, so everything the command prints, including feedback sent through
        // source(), is returned as a string. The finally block restores the old stream even when
        // the command fails.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            // A leading slash is dropped as in chat. typed keeps the raw trailing text for
            // commands that reparse it, such as property and suggest.
            String typed = line.stripLeading().startsWith("/") ? line.stripLeading().substring(1) : line.stripLeading();
            String cmd = typed.strip();
            if (!host(cmd.split("\\s+"), typed)) {
                int result = DISPATCHER.execute(cmd, source);
                List<String> records = HostLog.drainRecords();
                records.forEach(System.out::println);
                // "done (result n)" is printed only when nothing else was printed or recorded, so
                // every command shows some output.
                if (buf.size() == 0 && records.isEmpty()) System.out.println("done (result " + result + ")");
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        } catch (HostError e) {
            System.out.println(e.getMessage());
        } catch (Exception e) {
            failure(line, e);
        } finally {
            HostLog.drainRecords().forEach(System.out::println);
            System.out.flush();
            System.setOut(old);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    // a host command's bad argument → its usage; anything else → the exception and where in the mod it came from
    static void failure(String line, Exception e) {
        // The first frame outside java.* decides the case: an index or number error thrown in Main
        // itself means a missing or bad argument, so "tick x" prints "usage: tick [n] (...)".
        StackTraceElement first = Arrays.stream(e.getStackTrace()).filter(f -> !f.getClassName().startsWith("java.")).findFirst().orElse(null);
        if (first != null && first.getClassName().equals(Main.class.getName()) && (e instanceof IndexOutOfBoundsException || e instanceof NumberFormatException)) {
            System.out.println("usage: " + USAGE.getOrDefault(line.strip().split("\\s+")[0], line) + " (" + e.getMessage() + ")");
            return;
        }
        StringBuilder where = new StringBuilder();
        // The walk stops at Main. The first frame is always shown, and so is the first frame under
        // the tested package prefix, where the walk also ends.
        for (StackTraceElement f : e.getStackTrace()) {
            if (f.getClassName().startsWith(Main.class.getName())) break;
            if (where.length() == 0 || f.getClassName().startsWith("com.tallezo")) where.append(" at ").append(f);
            if (f.getClassName().startsWith("com.tallezo")) break;
        }
        System.out.println("error: " + e + where);
    }

    // the host's own commands; false = not one of them (the dispatcher runs it)
    static boolean host(String[] a, String cmd) throws Exception {
        switch (a[0]) {
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "superpower" -> {
                if (!a[1].equals("add") && !a[1].equals("remove")) throw new HostError("usage: " + USAGE.get(a[0]));
                ResourceLocation id = new ResourceLocation(a[2]);
                boolean ok = a[1].equals("add") ? SuperpowerUtil.addSuperpower(dev, id) : SuperpowerUtil.removeSuperpower(dev, id);
                System.out.println("superpower " + a[1] + " " + id + ": " + (ok ? "done" : "no change"));
            }
            case "ability" -> {
                int ticks = a.length > 3 ? Integer.parseInt(a[3]) : 1;
                if (!AbilityUtil.holdKey(dev, new ResourceLocation(a[1]), a[2], ticks)) {
                    System.out.println("Dev has no ability " + a[2] + " in power " + a[1]);
                } else {
                    System.out.println("holding the key of " + a[1] + " " + a[2] + " for " + ticks + " ticks");
                    tick(ticks + 1);
                }
            }
            case "property" -> {
                EntityPropertyHandler handler = EntityPropertyHandler.getHandler(dev).orElseThrow();
                PalladiumProperty<?> p = handler.getPropertyByName(a[1]);
                if (p == null) {
                    System.out.println("no property " + a[1]);
                } else {
                    // The JSON value is the raw text after the property name, so spaces inside an
                    // array or object survive the split.
                    if (a.length > 2) setProperty(handler, p, JsonParser.parseString(cmd.substring(cmd.indexOf(a[1]) + a[1].length()).strip()));
                    System.out.println(a[1] + "=" + json(p, handler.get(p)));
                }
            }
            case "tag" -> {
                if (!a[1].equals("add") && !a[1].equals("remove")) throw new HostError("usage: " + USAGE.get(a[0]));
                boolean ok = a[1].equals("add") ? dev.m_20049_(a[2]) : dev.m_20137_(a[2]);
                System.out.println("tag " + a[1] + " " + a[2] + ": " + (ok ? "done" : "no change") + "; tags " + dev.m_19880_());
            }
            case "scoreboard" -> {
                if (a.length > 2) ScoreboardUtil.setScore(dev, a[1], Integer.parseInt(a[2]));
                System.out.println(a[1] + "=" + ScoreboardUtil.getScore(dev, a[1]));
            }
            case "give" -> {
                ItemStack given = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (a.length > 3) dev.m_150109_().m_6836_(Integer.parseInt(a[3]), given);
                else dev.m_21008_(InteractionHand.MAIN_HAND, given);
                System.out.println("main hand: " + show(dev.m_21205_()));
            }
            case "effect" -> {
                MobEffect effect = BuiltInRegistries.registry(Registries.f_256929_).get(new ResourceLocation(a[1]));
                if (effect == null) throw new HostError("unknown effect " + a[1]);
                dev.m_7292_(new MobEffectInstance(effect, Integer.parseInt(a[2]), 0));
                System.out.println("effect " + a[1] + " for " + a[2] + " ticks");
            }
            case "damage" -> {
                Entity by = null;
                String type = "generic";
                for (int i = 3; i < a.length; i++) {
                    // Words after the amount are a damage type or "by <target>". With "damage @s 4
                    // by #1", a[3] is "by", so no type counts and damage() builds #1's own attack
                    // source.
                    if (a[i].equals("by") && i + 1 < a.length) by = one(a[++i]);
                    else type = a[i];
                }
                for (Entity e : targets(a[1])) {
                    boolean hurt = e.m_6469_(damage(type, a.length > 3 && !a[3].equals("by"), by), Float.parseFloat(a[2]));
                    System.out.println(label(e) + (dead(e) ? " died" : hurt ? " hurt" : " not hurt") + health(e));
                }
            }
            case "kill" -> {
                for (Entity e : targets(a[1])) {
                    e.m_6469_(damage("generic_kill", true, null), Float.MAX_VALUE);
                    System.out.println(label(e) + (dead(e) ? " died" : " survived") + health(e));
                }
            }
            case "summon" -> {
                EntityType<?> type = BuiltInRegistries.registry(Registries.ENTITY_TYPE).get(new ResourceLocation(a[1]));
                if (type == null) throw new HostError("unknown entity type " + a[1]);
                summon(type, a.length > 4 ? Double.parseDouble(a[2]) : dev.m_20185_(), a.length > 4 ? Double.parseDouble(a[3]) : dev.m_20186_(),
                        a.length > 4 ? Double.parseDouble(a[4]) : dev.m_20189_());
            }
            case "setblock" -> {
                Block block = BuiltInRegistries.registry(Registries.f_256747_).get(new ResourceLocation(a[4]));
                if (block == null) throw new HostError("unknown block " + a[4]);
                BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                level.m_7731_(pos, block.m_49966_(), 3);
                BlockEntity be = level.m_7702_(pos);
                System.out.println("set " + a[4] + " at " + a[1] + " " + a[2] + " " + a[3] + (be != null ? " (block entity " + be.getClass().getSimpleName() + ")" : ""));
            }
            case "blocks" -> {
                int[] c = new int[6];
                // With only three numbers, i % 3 reads each one twice, giving a one-block box.
                // With six, min and max let the corners come in either order.
                for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(a[1 + (a.length > 6 ? i : i % 3)]);
                Map<String, Integer> counts = new java.util.TreeMap<>();
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                            BlockPos pos = new BlockPos(x, y, z);
                            BlockState st = level.m_8055_(pos);
                            // Air is left out only when two corners were given. A single position
                            // is always listed.
                            if (st.m_60795_() && a.length > 6) continue;
                            BlockEntity be = level.m_7702_(pos);
                            System.out.println("  " + x + " " + y + " " + z + " " + st + (be != null ? " (block entity " + be.getClass().getSimpleName() + ")" : ""));
                            counts.merge(st.toString(), 1, Integer::sum);
                        }
                System.out.println("blocks: " + counts);
            }
            case "use" -> use(a);
            case "interact" -> {
                for (Entity e : targets(a[1])) System.out.println(label(e) + " interact: " + e.m_6096_(dev, InteractionHand.MAIN_HAND) + "; main hand " + show(dev.m_21205_()));
            }
            case "powers" -> {
                List<Power> held = SuperpowerUtil.getSuperpowers(dev);
                ResourceLocation tab = a.length > 1 ? new ResourceLocation(a[1]) : held.isEmpty() ? null : held.get(0).getId();
                if (tab == null) System.out.println("Dev holds no power");
                else Minecraft.m_91087_().m_91152_(new PowerScreen(tab));
            }
            case "slot" -> {
                AbstractContainerMenu menu = dev.f_36096_;
                if (menu == null) {
                    System.out.println("no menu open");
                } else {
                    int n = Integer.parseInt(a[1]);
                    if (a.length > 2) menu.f_38839_.get(n).m_5852_(a[2].equals("empty") ? ItemStack.f_41583_ : new ItemStack(item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
                    System.out.println("slot " + n + ": " + show(menu.f_38839_.get(n).m_7993_()));
                }
            }
            case "close" -> {
                Screen screen = Minecraft.m_91087_().f_91080_;
                if (screen != null) {
                    screen.m_7379_();
                    System.out.println("closed screen " + screen.getClass().getSimpleName());
                }
                if (dev.f_36096_ != null && (screen == null || screen instanceof AbstractContainerScreen)) {
                    System.out.println("closed menu " + dev.f_36096_.getClass().getSimpleName());
                    dev.m_6915_();
                }
                if (screen == null && dev.f_36096_ == null) System.out.println("nothing open");
            }
            case "brew" -> {
                ResourceLocation id = new ResourceLocation(a[1]);
                Potion potion = BuiltInRegistries.registry(Registries.f_256973_).get(id);
                // The first id is taken as an item when it names one or names no potion; otherwise
                // it becomes a new Items.f_42589_ stack carrying that potion.
                ItemStack input = BuiltInRegistries.registry(Registries.f_256913_).get(id) != null || potion == null
                        ? new ItemStack(item(a[1])) : PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
                // an item given with a potion: that potion item carrying it (e.g. brew minecraft:splash_potion minecraft:healing ...)
                if (a.length > 3) PotionUtils.m_43549_(input, BuiltInRegistries.registry(Registries.f_256973_).get(new ResourceLocation(a[2])));
                // The ingredient is always the last word, so both the two-word and three-word
                // forms work.
                String ing = a[a.length - 1];
                System.out.println("brewed " + show(input) + " + " + ing + " -> " + show(BrewingRecipeRegistry.getOutput(input, new ItemStack(item(ing)))));
            }
            case "info" -> {
                for (Entity e : targets(a.length > 1 ? a[1] : "@s")) info(e);
            }
            case "items" -> items(a.length > 1 ? a[1] : null);
            case "face" -> {
                dev.m_146922_(Float.parseFloat(a[1]));
                dev.m_5616_(Float.parseFloat(a[1]));
                System.out.println("Dev faces yaw " + dev.m_6080_());
            }
            case "attribute" -> {
                net.minecraft.world.entity.ai.attributes.Attribute attr = BuiltInRegistries.registry(Registries.ATTRIBUTE).get(new ResourceLocation(a[1]));
                if (attr == null || dev.m_21051_(attr) == null) throw new HostError("Dev has no attribute " + a[1]);
                if (a.length > 2) dev.m_21051_(attr).m_22100_(Double.parseDouble(a[2]));
                System.out.println(a[1] + "=" + dev.m_21051_(attr).m_22135_());
            }
            case "logout" -> {
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(dev));
                System.out.println("Dev logged out (and is back)");
            }
            case "unload" -> {
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.LevelEvent.Unload(clientLevel));
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.LevelEvent.Unload(level));
                System.out.println("levels unloaded (client, server; the host keeps them)");
            }
            case "op" -> {
                int n = Integer.parseInt(a[1]);
                source = source(n);
                System.out.println("Dev's permission level: " + n);
            }
            case "suggest" -> {
                List<String> list = DISPATCHER.getCompletionSuggestions(cmd.substring(Math.min(cmd.length(), "suggest ".length())), source).getList();
                System.out.println(list.isEmpty() ? "no suggestions" : "suggestions: " + String.join(", ", list));
            }
            case "render" -> render();
            case "jei" -> jei();
            case "keys" -> {
                if (a.length > 1) readKeys(heldKeys = a[1].equals("none") ? "" : a[1]);
                var in = local.f_108618_;
                System.out.println("movement input: up=" + in.f_108568_ + " down=" + in.f_108569_ + " left=" + in.f_108570_ + " right=" + in.f_108571_);
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, dev));
            // Entities tick from a copy, so one may add or remove others, and an entity already
            // removed during this pass is skipped.
            for (Entity e : new ArrayList<>(level.getEntities())) {
                if (level.getEntities().contains(e)) e.m_8119_();
            }
            level.tickBlockEntities();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, dev));
            // After the server half, the client half runs: held keys are read into the local
            // player's input just before its tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, local));
            readKeys(heldKeys);
            local.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, local));
            clientEntities();
            HostLog.drainRecords().forEach(System.out::println);
        }
        System.out.println("ticked " + n + health(dev));
    }

    // the client's copies of the other entities: each one ticks once more on the client level (the same object); what a
    // tick counts (age, fire) is put back to the server's value, as the server's sync would
    static void clientEntities() {
        for (Entity e : new ArrayList<>(level.getEntities())) {
            if (e instanceof Player || !level.getEntities().contains(e)) continue;
            int age = e.f_19797_, fire = e.m_20094_();
            e.setLevel(clientLevel);
            try {
                e.m_8119_();
            } finally {
                e.setLevel(level);
                e.f_19797_ = age;
                e.m_7311_(fire);
            }
        }
    }

    // the keyboard read at the start of each client tick: the held movement keys into the local player's input
    static void readKeys(String keys) {
        local.f_108618_.f_108568_ = keys.contains("w");
        local.f_108618_.f_108569_ = keys.contains("s");
        local.f_108618_.f_108570_ = keys.contains("a");
        local.f_108618_.f_108571_ = keys.contains("d");
    }

    static void use(String[] a) {
        ItemStack stack = dev.m_21205_();
        BlockPos pos = a.length > 3 ? new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])) : null;
        if (pos != null) {
            BlockState state = level.m_8055_(pos);
            Object result = state.m_60734_().m_6227_(state, level, pos, dev, InteractionHand.MAIN_HAND,
                    new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
            System.out.println("used block " + BuiltInRegistries.registry(Registries.f_256747_).getKey(state.m_60734_()) + ": " + result);
            // Only a PASS from the block goes on to using the held item.
            if (!result.toString().equals("PASS")) return;
        }
        if (stack.m_41720_() instanceof SpawnEggItem egg) {
            EntityType<?> type = egg instanceof ForgeSpawnEggItem forge ? forge.getEntityType() : egg.m_43228_(null);
            summon(type, pos != null ? pos.m_123341_() + 0.5 : dev.m_20185_(), pos != null ? pos.m_123342_() + 1 : dev.m_20186_(),
                    pos != null ? pos.m_123343_() + 0.5 : dev.m_20189_());
            // When f_35937_ of Dev's abilities is false, one egg is used up.
            if (!dev.m_150110_().f_35937_) stack.m_41774_(1);
            return;
        }
        var holder = stack.m_41720_().m_7203_(level, dev, InteractionHand.MAIN_HAND);
        if (holder.m_19095_() != stack) dev.m_21008_(InteractionHand.MAIN_HAND, holder.m_19095_());
        System.out.println("used " + show(stack) + ": " + holder.m_19089_() + "; main hand " + show(dev.m_21205_()));
    }

    static void summon(EntityType<?> type, double x, double y, double z) {
        Entity e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_8847_(e);
        EntityPropertyHandler.getHandler(e);
        SUMMONED.add(e);
        System.out.println("summoned " + label(e) + " at " + x + " " + y + " " + z);
    }

    // Dev as a command source at that permission level; feedback and failures are printed
    static CommandSourceStack source(int permission) {
        return new CommandSourceStack(dev, permission, m -> System.out.println(m.getString()), m -> System.out.println(m.getString()));
    }

    static DamageSource damage(String type, boolean typed, Entity by) {
        // An attacker without a given type yields that player's or mob's attack source. Otherwise
        // a source of the named type is built, with the attacker (or null) as both direct and
        // causing entity.
        if (by instanceof Player p && !typed) return level.m_269111_().m_269075_(p);
        if (by instanceof LivingEntity mob && !typed) return level.m_269111_().m_269333_(mob);
        return new DamageSource(DamageTypes.key(type), by, by);
    }

    static void setProperty(EntityPropertyHandler handler, PalladiumProperty<?> p, JsonElement json) {
        @SuppressWarnings("unchecked")
        PalladiumProperty<Object> prop = (PalladiumProperty<Object>) p;
        handler.set(prop, prop.fromJSON(json));
    }

    static void info(Entity e) {
        System.out.println(label(e) + (e instanceof Player ? " " + BuiltInRegistries.registry(Registries.ENTITY_TYPE).getKey(e.m_6095_()) : "") + health(e));
        if (!(e instanceof Player)) {
            String owner = e instanceof net.minecraft.world.entity.TamableAnimal t ? "; tame " + t.m_21824_() + ", owner "
                    + (t.m_269323_() != null ? label(t.m_269323_()) : t.m_21805_()) + ", sitting " + t.m_21827_() : "";
            String target = e instanceof net.minecraft.world.entity.Mob m && m.m_5448_() != null ? "; target " + label(m.m_5448_()) : "";
            System.out.println(String.format("  at %.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_()) + owner + target);
        }
        if (e instanceof net.minecraft.world.entity.item.ItemEntity item) System.out.println("  item: " + show(item.m_32055_()));
        if (e.m_20094_() > 0) System.out.println("  on fire: " + e.m_20094_() + " ticks");
        System.out.println("  tags: " + e.m_19880_());
        System.out.println("  scores: " + ScoreboardUtil.getScores(e));
        if (e instanceof LivingEntity living) {
            List<String> powers = new ArrayList<>();
            for (Power p : SuperpowerUtil.getSuperpowers(living)) powers.add(p.getId().toString());
            System.out.println("  powers: " + powers);
            List<String> effects = new ArrayList<>();
            for (MobEffectInstance i : living.m_21220_()) {
                effects.add(BuiltInRegistries.registry(Registries.f_256929_).getKey(i.m_19544_()) + " " + i.m_19557_() + "t amp " + i.m_19564_());
            }
            System.out.println("  effects: " + effects);
            System.out.println("  main hand: " + show(living.m_21205_()));
        }
        if (e instanceof Player p) {
            // each registered custom stat shown by its formatter, then any counted stat that has none
            Map<ResourceLocation, String> stats = new LinkedHashMap<>();
            for (ResourceLocation id : BuiltInRegistries.registry(Registries.f_256887_).entries().values()) {
                if (Stats.f_12988_.m_12897_(id)) stats.put(id, Stats.f_12988_.m_12899_(id, null).m_12860_(p.getStats().getOrDefault(id, 0)));
            }
            p.getStats().forEach((id, n) -> stats.putIfAbsent(id, n + " (no formatter)"));
            System.out.println("  stats: " + stats);
        }
        EntityPropertyHandler.getHandler(e).ifPresent(h -> {
            StringBuilder sb = new StringBuilder("  properties:");
            h.getAll().forEach((k, v) -> sb.append(' ').append(k.getKey()).append('=').append(json(k, v)));
            System.out.println(sb);
        });
    }

    // one client frame: the smooth-camera option, particles/draws since the last frame, overlays, the open screen, animations, GeckoLib controllers
    static void render() {
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics g = new GuiGraphics();
        System.out.println("[frame] overlays " + OverlayRegistry.getOverlays().keySet() + ", screen " + (mc.f_91080_ == null ? "none" : mc.f_91080_.getClass().getSimpleName())
                + ", smooth camera " + (mc.f_91066_.f_92067_ ? "on" : "off"));
        draws("since last frame");
        OverlayRegistry.getOverlays().forEach((id, overlay) -> {
            overlay.render(mc, new Gui(mc), g, 0f, 854, 480);
            draws("overlay " + id);
        });
        if (mc.f_91080_ != null) {
            mc.f_91080_.m_88315_(g, 0, 0, 0f);
            draws("screen " + mc.f_91080_.getClass().getSimpleName());
        }
        ANIMATIONS.forEach((id, anim) -> {
            PalladiumAnimation.Builder b = new PalladiumAnimation.Builder();
            anim.animate(b, local, new HumanoidModel<>(), new PalladiumAnimation.FirstPersonContext(false), 0f);
            List<String> poses = b.describe();
            if (!poses.isEmpty()) System.out.println("[animation " + id + "] " + String.join("; ", poses));
            draws("animation " + id);
        });
        for (Entity e : level.getEntities()) {
            if (e instanceof GeoAnimatable geo && EntityRenderersEvent.ENTITY_RENDERERS.containsKey(e.m_6095_())) {
                System.out.println("[geo " + label(e) + "] " + String.join("; ", GeckoLibUtil.describe(geo))
                        + model(EntityRenderersEvent.ENTITY_RENDERERS.get(e.m_6095_()).create(new EntityRendererProvider.Context()), geo));
            }
        }
        for (BlockEntity be : level.getBlockEntities()) {
            if (be instanceof GeoAnimatable geo && EntityRenderersEvent.BLOCK_ENTITY_RENDERERS.containsKey(be.m_58903_())) {
                System.out.println("[geo " + be.getClass().getSimpleName() + " " + be.m_58899_() + "] " + String.join("; ", GeckoLibUtil.describe(geo))
                        + model(EntityRenderersEvent.BLOCK_ENTITY_RENDERERS.get(be.m_58903_()).create(new BlockEntityRendererProvider.Context()), geo));
            }
        }
    }

    // the resources the registered renderer's GeckoLib model draws with
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String model(Object renderer, GeoAnimatable geo) {
        GeoModel m = renderer instanceof GeoEntityRenderer<?> r ? r.getGeoModel() : renderer instanceof GeoBlockRenderer<?> r ? r.getGeoModel() : null;
        return m == null ? "" : "; model " + m.getModelResource(geo) + ", texture " + m.getTextureResource(geo) + ", animations " + m.getAnimationResource(geo);
    }

    static void draws(String what) {
        List<String> lines = HostLog.drainDraws();
        if (lines.isEmpty()) return;
        System.out.println("[" + what + "]");
        lines.forEach(l -> System.out.println("  " + l));
    }

    static void jei() throws Exception {
        List<mezz.jei.api.IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : MOD_CLASSES) {
            if (c.isAnnotationPresent(mezz.jei.api.JeiPlugin.class)) plugins.add((mezz.jei.api.IModPlugin) c.getDeclaredConstructor().newInstance());
        }
        if (plugins.isEmpty()) System.out.println("no @JeiPlugin class found");
        else mezz.jei.api.runtime.JeiRuntimeStandIn.run(plugins).forEach(System.out::println);
    }

    // the registered items (of one namespace) with their settings, then the creative tabs with their entries in order
    static void items(String namespace) {
        BuiltInRegistries.registry(Registries.f_256913_).entries().forEach((id, i) -> {
            if (namespace == null || id.m_135827_().equals(namespace)) {
                System.out.println("item " + id + ": stack " + i.m_41459_() + ", " + i.rarity().name().toLowerCase() + (i.m_5812_(new ItemStack(i)) ? ", foil" : ""));
            }
        });
        Map<ResourceLocation, List<Item>> tabs = new LinkedHashMap<>();
        BuiltInRegistries.registry(Registries.f_279569_).keySet().forEach(id -> tabs.put(id, List.of()));
        tabs.putAll(CreativeModeTabRegistry.getTabContents());
        tabs.forEach((id, entries) -> {
            CreativeModeTab tab = BuiltInRegistries.registry(Registries.f_279569_).get(id);
            System.out.println("tab " + id + (tab != null ? " \"" + tab.getDisplayName().getString() + "\" icon " + show(tab.getIconItem().m_41720_()) : "")
                    + ": " + show(entries));
        });
    }

    // ---------------------------------------------------------------- targets and printing

    static List<Entity> targets(String text) {
        List<Entity> out = new ArrayList<>();
        // @a gives only Dev. #n is the n-th summoned entity counting from 1, and an index out of
        // range gives none. @e[type=ns:id] takes the id between the eight-character prefix and the
        // closing bracket.
        if (text.equals("@s") || text.equals("@a")) {
            out.add(dev);
        } else if (text.startsWith("#")) {
            int n = Integer.parseInt(text.substring(1));
            if (n >= 1 && n <= SUMMONED.size()) out.add(SUMMONED.get(n - 1));
        } else if (text.startsWith("@e")) {
            ResourceLocation type = text.startsWith("@e[type=") ? new ResourceLocation(text.substring(8, text.length() - 1)) : null;
            for (Entity e : level.getEntities()) {
                if (type == null || type.equals(BuiltInRegistries.registry(Registries.ENTITY_TYPE).getKey(e.m_6095_()))) out.add(e);
            }
        } else {
            for (Entity e : level.getEntities()) {
                if (e instanceof Player && e.m_5446_().getString().equals(text)) out.add(e);
            }
        }
        return out;
    }

    static Entity one(String text) {
        List<Entity> found = targets(text);
        if (found.isEmpty()) throw new HostError("no entity " + text);
        return found.get(0);
    }

    static String label(Entity e) {
        if (e instanceof Player) return e.m_5446_().getString();
        int n = SUMMONED.indexOf(e);
        // A summoned entity shows its number before its type id, e.g. "#2 ns:id", so targets can
        // address it as #2.
        return (n >= 0 ? "#" + (n + 1) + " " : "") + BuiltInRegistries.registry(Registries.ENTITY_TYPE).getKey(e.m_6095_());
    }

    static boolean dead(Entity e) {
        // An entity counts as dead once it has left the level or its health is at or below zero.
        return !level.getEntities().contains(e) || e instanceof LivingEntity l && l.m_21223_() <= 0;
    }

    static String health(Entity e) {
        return e instanceof LivingEntity l ? " (health " + l.m_21223_() + "/" + l.m_21233_() + ")" : "";
    }

    static Item item(String id) {
        Item item = BuiltInRegistries.registry(Registries.f_256913_).get(new ResourceLocation(id));
        if (item == null) throw new HostError("unknown item " + id);
        return item;
    }

    static String show(Object v) {
        if (v == null) return "null";
        if (v instanceof ItemStack s) {
            if (s.m_41619_()) return "empty";
            CompoundTag tag = s.m_41783_();
            return s.m_41613_() + " " + BuiltInRegistries.registry(Registries.f_256913_).getKey(s.m_41720_()) + (tag != null ? " " + tag : "");
        }
        if (v instanceof Item i) return String.valueOf(BuiltInRegistries.registry(Registries.f_256913_).getKey(i));
        // Colours print as six hex digits, with the alpha byte masked off.
        if (v instanceof java.awt.Color c) return String.format("#%06x", c.getRGB() & 0xffffff);
        if (v instanceof Component c) return c.getString();
        if (v.getClass().isArray()) {
            List<String> parts = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) parts.add(show(Array.get(v, i)));
            return parts.toString();
        }
        return v.toString();
    }

    static String json(PalladiumProperty<?> p, Object value) {
        return value == null ? "null" : p.toJSONUnchecked(value).toString();
    }

    // a host command's own failure (bad argument): printed as its message
    static final class HostError extends RuntimeException {
        HostError(String message) {
            super(message);
        }
    }
}
