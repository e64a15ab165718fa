// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's settings (Properties) and
// its overridable behaviour: use (PASS), onRemove (drops the block entity when the block changes), render shape.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Properties only stores its settings here; no code in this document reads hardness, resistance,
 * tool requirement, map colour or sound, which Minecraft uses for mining speed, explosions, drops,
 * maps and sounds.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.m_60734_() instanceof EntityBlock && !newState.m_60713_(state.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public static class Properties {
        MapColor mapColor;
        SoundType soundType;
        boolean canOcclude = true;
        boolean requiresCorrectToolForDrops;
        float destroyTime;
        float explosionResistance;
        float friction = 0.6F;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_155954_(float time) {
            this.destroyTime = time;
            return this;
        }

        public Properties m_155956_(float resistance) {
            this.explosionResistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties m_60913_(float time, float resistance) {
            return m_155954_(time).m_155956_(resistance);
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        public Properties m_60911_(float friction) {
            this.friction = friction;
            return this;
        }

        public boolean canOcclude() {
            return canOcclude;
        }

        public float friction() {
            return friction;
        }
    }
}
