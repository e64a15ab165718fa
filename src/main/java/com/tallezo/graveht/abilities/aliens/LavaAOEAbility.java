/*
 * Turns a ring of blocks around an entity into one of two replacement blocks and restores them
 * later. tick scans columns between distances 1.5 and 8.5 from the entity, three layers deep. It
 * replaces each state that Blacklist allows with a random choice of f_49991_ or f_50450_, and
 * records the old and new state in LAVAAOE_LIST under the entity's UUID. BlockCountDown ages these
 * records by one per call and restores each one after 250 calls, and BlockReset restores all of
 * them at once. Both restore a position only while it still holds the placed block.
 */
package com.tallezo.graveht.abilities.aliens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

public class LavaAOEAbility extends Ability {
    /**
     * Static map shared by all entities, from an entity's UUID to the blocks it changed. A list is
     * created on the first replacement and removed only by BlockReset.
     */
    public static final Map<UUID, List<DaBlock>> LAVAAOE_LIST = new HashMap<>();
    /**
     * Inner radius. Columns closer than 1.5 are skipped, which spares the 3 by 3 square at the
     * centre, since the diagonal (1,1) is only 1.41 away.
     */
    private static final int min = 2;
    /**
     * Outer radius. Columns farther than 8.5 are skipped, so the 17 by 17 scan square is cut down
     * to a ring.
     */
    private static final int max = 8;

    public LavaAOEAbility()
    {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(enabled) {

            if (!entity.m_9236_().f_46443_) {

                int x = 5;
                int z = 5;

                for (x = -max; x <= max; x++) {
                    for (z = -max; z <= max; z++) {
                        double dist = Math.sqrt(x * x + z * z);
                        if (dist < min - 0.5d)
                            continue;
                        if (dist > max + 0.5d)
                            continue;

                        // y takes the values 2, 1 and 0, and the offset subtracts one, which gives
                        // the layers one above, level with and one below the m_20097_ position.
                        for (int y = 2; y > -1; y--) {
                            BlockPos pos = entity.m_20097_().m_7918_(x, y - 1, z);
                            BlockState current = entity.m_9236_().m_8055_(pos);

                            // States that pass m_60795_ are skipped, so only the other states can
                            // be replaced.
                            if (!current.m_60795_()) {
                                BlockState a = Blocks.f_49991_.m_49966_();
                                Random r = new Random();
                                // Each candidate block has an even, independent chance of getting
                                // f_50450_ instead of f_49991_.
                                if (r.nextBoolean())
                                {
                                    a = Blocks.f_50450_.m_49966_();
                                }

                                // Both replacement blocks are on the Blacklist list. A block that
                                // has already been replaced is therefore not replaced or recorded
                                // again on later ticks, which keeps one record per changed
                                // position.
                                boolean isBlacklisted = Blacklist(current.m_60734_().m_49966_());

                                if (isBlacklisted) {
                                    entity.m_9236_().m_7731_(pos, a, 3);

                                    List<DaBlock> blocks = LAVAAOE_LIST.computeIfAbsent(entity.m_20148_(), k -> new ArrayList<>());
                                    // 250 is the number of BlockCountDown calls before this
                                    // position is restored.
                                    blocks.add(new DaBlock(pos, 250, current, a));
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public String getDocumentationDescription() {
        return "I HATE MY LIFE.";
    }

    /**
     * Restores all of this entity's recorded blocks at once and removes its list, so a later
     * BlockCountDown for the same entity finds nothing. A position whose block was changed by
     * something else in the meantime is left alone.
     */
    public static void BlockReset(LivingEntity entity)
    {
        List<DaBlock> blocks = LAVAAOE_LIST.remove(entity.m_20148_());
        if(blocks != null)
        {
            for(DaBlock entry : blocks)
            {
                if(entity.m_9236_().m_8055_(entry.pos).m_60713_(entry.NewState.m_60734_()))
                {
                    entity.m_9236_().m_7731_(entry.pos, entry.ogState, 3);
                }
            }
        }
    }

    /**
     * Decrements every record of this entity on each call. When a count reaches zero, the position
     * is restored if it still holds the placed block, and removeIf drops the record, so a record
     * created with 250 is restored on the 250th call. An emptied list stays in the map.
     */
    public static void BlockCountDown(LivingEntity entity)
    {
        List<DaBlock> blocks = LAVAAOE_LIST.get(entity.m_20148_());
        if(blocks != null)
        {
            blocks.removeIf((entry) ->
            {
                entry.ticks--;
                if(entry.ticks > 0)
                {
                    return false;
                }
                if(entity.m_9236_().m_8055_(entry.pos).m_60713_(entry.NewState.m_60734_()))
                {
                    entity.m_9236_().m_7731_(entry.pos, entry.ogState, 3);
                }

                return true;
            });
        }
    }


    /**
     * Record of one changed position: its place, the countdown calls left, the state that was
     * there and the state put in its place.
     */
    public static class DaBlock{
        BlockPos pos;
        int ticks;

        BlockState ogState;
        BlockState NewState;

        DaBlock(BlockPos pos, int ticks, BlockState ogState, BlockState newState) {
            this.pos = pos;
            this.ticks = ticks;
            this.ogState = ogState;
            this.NewState = newState;
        }
    }

    // Returns true when the block may be replaced
    public static boolean Blacklist(BlockState state)
    {
        // The check compares the block's default state by identity, so any state of a listed block
        // matches. A match returns false, which keeps that block out of tick's replacement.
        if(state == Blocks.f_49991_.m_49966_()
                || state == Blocks.f_50450_.m_49966_()
                || state == Blocks.f_49990_.m_49966_()
                || state == Blocks.f_50034_.m_49966_()
                || state == Blocks.f_50359_.m_49966_()
                || state == Blocks.f_50035_.m_49966_()
                || state == Blocks.f_50360_.m_49966_()
                || state == Blocks.f_50081_.m_49966_()
                || state == Blocks.f_50681_.m_49966_()
                || state == Blocks.f_50682_.m_49966_()
                || state == Blocks.f_50139_.m_49966_()
                || state == Blocks.f_50752_.m_49966_()
                || state == Blocks.f_50080_.m_49966_()
                || state == Blocks.f_50723_.m_49966_()
                || state == Blocks.f_50257_.m_49966_()
                || state == Blocks.f_50258_.m_49966_()
                || state == Blocks.f_50446_.m_49966_()
                || state == Blocks.f_50142_.m_49966_()
                || state == Blocks.f_50087_.m_49966_()
                || state == Blocks.f_50618_.m_49966_()
                || state == Blocks.f_50094_.m_49966_()
                || state == Blocks.f_50620_.m_49966_()
                || state == Blocks.f_50619_.m_49966_()
                || state == Blocks.f_50255_.m_49966_()
                || state == Blocks.f_50375_.m_49966_()
                || state == Blocks.f_50125_.m_49966_()
                || state == Blocks.f_50084_.m_49966_()
                || state == Blocks.f_50085_.m_49966_()
                || state == Blocks.f_50083_.m_49966_())
        {
            return false;
        }
        return true;
    }
}
