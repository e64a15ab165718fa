/*
 * Removes one entry from the entity's playlists on request. Each enabled tick it reads a
 * scoreboard score and scans playlists 1 to 10 and their slots in order for the first slot holding
 * that number. It sets that slot to 0 and writes the playlist back through OmniSlotCycleAbility. A
 * match also resets the selection to playlist 1, slot 1 and refreshes OMNICYCLE. Matched or not,
 * the score is cleared to 0 after the scan, so each request is handled once.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class OmniRelockAbility extends Ability {
    public static PalladiumProperty<String> LOCK_SCORE = new StringProperty("lock_score")
            .configurable("name of the scoreboard the lock is reading off of");
    public OmniRelockAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(LOCK_SCORE, "grave.omnilock");
    }

    @Override
    public void tick(LivingEntity livingEntity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled && !livingEntity.m_9236_().m_5776_()) {
            // The score is the value to remove, and it is read once per tick before the scan
            // starts.
            int alienId = ScoreboardUtil.getScore(livingEntity, entry.getProperty(LOCK_SCORE));
            // The label lets a match or the final cell leave both loops at once, so at most one
            // slot is cleared per tick.
            search:
            for (int Playlist = 0; Playlist < 10; Playlist++) {
                for (int Slot = 0; Slot < 10; Slot++)
                {
                    // GetPlaylist takes 1-based playlist numbers, hence Playlist+1, while Slot
                    // stays a 0-based array index.
                    Float[] playlistValues = OmniSlotCycleAbility.GetPlaylist(Playlist+1, livingEntity);
                    // The Float is unboxed and compared numerically. A score of 0 (no request)
                    // matches no slot, so the selection is left alone.
                    if (alienId != 0 && playlistValues[Slot] == alienId)
                    {
                        ScoreboardUtil.setScore(livingEntity, entry.getProperty(LOCK_SCORE), 0);
                        playlistValues[Slot] = 0F;
                        OmniSlotCycleAbility.SetPlaylist(Playlist+1, livingEntity, playlistValues);
                        // After the removal the selection is forced to slot 1 of playlist 1.
                        // OMNICYCLE takes the rounded value stored there, which is 0 if that slot
                        // is empty or was the one just cleared.
                        HTPProperties.OMNISELECT.set(livingEntity, 1);
                        HTPProperties.OMNIPLAYCYCLE.set(livingEntity, 1);
                        Float[] firstPlaylist = OmniSlotCycleAbility.GetPlaylist(1, livingEntity);
                        int firstValue = Math.round(firstPlaylist[0]);
                        HTPProperties.OMNICYCLE.set(livingEntity, firstValue);
                        ScoreboardUtil.setScore(livingEntity, entry.getProperty(LOCK_SCORE), 0);
                        break search;
                    }
                    else if (Playlist == 9 && Slot == 9)
                    {
                        ScoreboardUtil.setScore(livingEntity, entry.getProperty(LOCK_SCORE), 0);
                        break search;
                    }
                }
            }
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW Locking script for the omnitrix.";
    }
}
