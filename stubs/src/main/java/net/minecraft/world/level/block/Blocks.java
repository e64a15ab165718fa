// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod compares against (plus air,
// stone, dirt and grass_block for the host), registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Each block here is a plain Block with default properties, so chest, furnace, barrel, the
 * spawner, end portal and end gateway make no block entity and none has its own behaviour, unlike
 * Minecraft; only air matters, since BlockState treats that one object as air.
 */
public final class Blocks {
    public static final Block f_50016_ = register("air");
    public static final Block f_49990_ = register("water");
    public static final Block f_49991_ = register("lava");
    public static final Block f_50034_ = register("grass");
    public static final Block f_50035_ = register("fern");
    public static final Block f_50080_ = register("obsidian");
    public static final Block f_50081_ = register("torch");
    public static final Block f_50083_ = register("fire");
    public static final Block f_50084_ = register("soul_fire");
    public static final Block f_50085_ = register("spawner");
    public static final Block f_50087_ = register("chest");
    public static final Block f_50094_ = register("furnace");
    public static final Block f_50125_ = register("snow");
    public static final Block f_50139_ = register("soul_torch");
    public static final Block f_50142_ = register("nether_portal");
    public static final Block f_50255_ = register("brewing_stand");
    public static final Block f_50257_ = register("end_portal");
    public static final Block f_50258_ = register("end_portal_frame");
    public static final Block f_50359_ = register("tall_grass");
    public static final Block f_50360_ = register("large_fern");
    public static final Block f_50375_ = register("barrier");
    public static final Block f_50446_ = register("end_gateway");
    public static final Block f_50450_ = register("magma_block");
    public static final Block f_50618_ = register("barrel");
    public static final Block f_50619_ = register("smoker");
    public static final Block f_50620_ = register("blast_furnace");
    public static final Block f_50681_ = register("lantern");
    public static final Block f_50682_ = register("soul_lantern");
    public static final Block f_50723_ = register("crying_obsidian");
    public static final Block f_50752_ = register("bedrock");
    public static final Block STONE = register("stone");
    public static final Block DIRT = register("dirt");
    public static final Block GRASS_BLOCK = register("grass_block");

    private Blocks() {
    }

    private static Block register(String id) {
        return BuiltInRegistries.registry(Registries.f_256747_).register(new ResourceLocation("minecraft", id), new Block(BlockBehaviour.Properties.m_284310_()));
    }
}
