/*
 * Fills a disc under the entity with the mod's petro block on each tick while enabled, inside the
 * branch where f_46443_ is false, and takes the block's variant from the entity's scoreboard. The
 * disc comes from x and z loops over -2 to 2 that skip the four corners beyond 2.5, leaving 21
 * columns one block below the m_20097_ position. Only positions that pass m_60795_ are filled.
 */
package com.tallezo.graveht.abilities.aliens;

import com.tallezo.graveht.block.HTBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;

public class PetroPlacementAbility extends Ability {
    private static final int max = 2;


    public PetroPlacementAbility()
    {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled)
        {
            if(!entity.m_9236_().f_46443_) {

                // The "grave.petro.varient" score is read once, with 10 as the third argument,
                // before the loops. Every block placed in one tick therefore gets the same
                // variant, and a new score takes effect on the next tick.
                int varient = ScoreboardUtil.getScore(entity, "grave.petro.varient", 10);

                int x = 5;
                int z = 5;

                for (x = -max; x <= max; x++) {
                    for (z = -max; z <= max; z++) {
                        double dist = Math.sqrt(x * x + z * z);
                        if (dist > max + 0.5d)
                            continue;

                        for (int y = 0; y > -1; y--) {
                            BlockPos pos = entity.m_20097_().m_7918_(x, y - 1, z);
                            BlockState current = entity.m_9236_().m_8055_(pos);

                            if (current.m_60795_()) {
                                // The variant is written into the f_61422_ property. Blocks placed
                                // earlier no longer pass m_60795_, so a new variant never repaints
                                // them.
                                BlockState a = HTBlocks.PETROBLOCK.get().m_49966_().m_61124_(BlockStateProperties.f_61422_, varient);
                                entity.m_9236_().m_7731_(pos, a, 3);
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
}
