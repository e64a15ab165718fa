// Stand-in for Minecraft's net.minecraft.world.level.Level: blocks (air where unset), block entities (made and
// removed by setBlock, ticked by tickBlockEntities) and entities (getEntities, tickEntities). The protected
// (clientSide, shareWith) ctor makes a level that shares those collections (the client level). Sounds are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.HostLog;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike Minecraft, which keeps a separate level on each side, the second constructor lets a
 * client and a server level share one set of blocks, block entities and entities; there are no
 * chunks, height limit, lighting or network sync.
 */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final List<Entity> entities;
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.blocks = new LinkedHashMap<>();
        this.blockEntities = new LinkedHashMap<>();
        this.entities = new ArrayList<>();
    }

    protected Level(boolean clientSide, Level shareWith) {
        this.f_46443_ = clientSide;
        this.blocks = shareWith.blocks;
        this.blockEntities = shareWith.blockEntities;
        this.entities = shareWith.entities;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    // --- blocks
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /**
     * The flags are ignored, so neighbours are never updated and nothing is sent to clients as
     * Minecraft would do; the new block's onPlace hook is not called.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        old.m_60734_().m_6810_(old, this, pos, state, false);
        Block block = state.m_60734_();
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = entityBlock.m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(pos, be);
                }
            } else {
                be.m_155250_(state);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // destroyBlock: the block becomes air; dropped items are only recorded.
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState old = m_8055_(pos);
        if (old.m_60795_()) {
            return false;
        }
        if (dropBlock) {
            HostLog.record("block " + old + " at " + pos + " destroyed (drops)");
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.m_7651_();
        }
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return blocks;
    }

    public Collection<BlockEntity> getBlockEntities() {
        return blockEntities.values();
    }

    public void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || blockEntities.get(be.m_58899_()) != be) {
                continue;
            }
            BlockState state = be.m_58900_();
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                tick(entityBlock, state, be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(EntityBlock block, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
        if (ticker != null) {
            ticker.m_155252_(this, be.m_58899_(), state, be);
        }
    }

    // --- entities
    public List<Entity> getEntities() {
        return entities;
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) {
            if (e.m_20148_().equals(uuid)) {
                return e;
            }
        }
        return null;
    }

    // addFreshEntity: false when an entity with the same UUID is already here.
    public boolean m_7967_(Entity entity) {
        if (getEntity(entity.m_20148_()) != null) {
            return false;
        }
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
    }

    // --- misc
    public DamageSources m_269111_() {
        return damageSources;
    }

    public RecipeManager m_7465_() {
        return RecipeManager.INSTANCE;
    }

    /**
     * Only logged here, and distanceDelay is dropped; Minecraft's client level plays the sound and
     * its server level does nothing.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        HostLog.record(String.format("sound %s at %.1f %.1f %.1f (%s) volume %.2f pitch %.2f", sound.m_11660_(), x, y, z, source.m_12676_(), volume, pitch));
    }

    /**
     * The excluded player is ignored and the sound is logged once instead of being sent to nearby
     * players.
     */
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_7785_(x, y, z, sound, source, volume, pitch, false);
    }

    /**
     * Particles are discarded; Minecraft's client level spawns them.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
