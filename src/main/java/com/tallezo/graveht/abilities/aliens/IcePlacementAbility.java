/*
 * Converts a small disc under the entity into the mod's ice block on each tick while enabled,
 * inside the branch where f_46443_ is false. The x and z loops each run from -2 to 2 and skip any
 * column farther than 2.5 from the centre. That drops the four corners, since (2,2) is about 2.83
 * away, and leaves 21 columns. Only positions whose state passes m_60795_ are written, so existing
 * blocks stay as they are, and nothing here undoes the placed ice.
 */
package com.tallezo.graveht.abilities.aliens;

import com.tallezo.graveht.block.HTBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

public class IcePlacementAbility extends Ability {
    /**
     * Radius of the disc. The distance test adds 0.5 to it, so the edge columns at distance 2.24,
     * such as (2,1), are still filled.
     */
    private static final int max = 2;

    public IcePlacementAbility()
    {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(enabled)
        {
            if(!entity.m_9236_().f_46443_)
            {

                int x = 5;
                int z = 5;

                for(x = -max; x <= max; x++)
                {
                    for(z = -max; z <= max; z++)
                    {
                        double dist = Math.sqrt(x * x + z * z);
                        if(dist > max + 0.5d)
                            continue;

                        // This loop runs once, with y = 0, so each pos is one block below the
                        // m_20097_ position, shifted by x and z.
                        for (int y = 0; y > -1; y--)
                        {
                            BlockPos pos = entity.m_20097_().m_7918_(x, y - 1, z);
                            BlockState current = entity.m_9236_().m_8055_(pos);

                            if(current.m_60795_())
                            {
                                BlockState a = HTBlocks.ICEBLOCK.get().m_49966_();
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
