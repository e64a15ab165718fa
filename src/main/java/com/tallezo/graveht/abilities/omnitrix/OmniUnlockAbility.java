/*
 * Places a newly unlocked alien, whose id is the value of a scoreboard score, into the first empty
 * slot of the entity's playlists and selects it. Playlists 1 to 10 are scanned in order, each with
 * slots 0 to 9. The score is reset to 0 once the alien is placed or found already present.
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

public class OmniUnlockAbility extends Ability {
    /**
     * The score under this objective holds the alien id to unlock and is set back to 0 after it is
     * handled.
     */
    public static PalladiumProperty<String> UNLOCK_SCORE = new StringProperty("unlock_score").configurable("name of the scoreboard the unlock is reading off of");
    public static PalladiumProperty<String> UNLOCK_TYPE = new StringProperty("unlock_type").configurable("[ token, scan, unlock ] decides what type of unlocking you wanna do");

    public OmniUnlockAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(UNLOCK_SCORE, "grave.omniscanned");
        this.withProperty(UNLOCK_TYPE, "unlock");
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(!enabled || entity.m_9236_().m_5776_()) return;
        // A score of 0 reaches an empty slot through the duplicate check before the insert check,
        // so 0 is never written and the score is simply reset.
        int alienId = ScoreboardUtil.getScore(entity, entry.getProperty(UNLOCK_SCORE));
        //put the unlocked alien into the first empty slot, unless it is already in a playlist
        for (int Playlist = 0; Playlist < 10; Playlist++) {
            for (int Slot = 0; Slot < 10; Slot++) {
                // The duplicate check covers only the slots scanned before the first empty one,
                // because the loop returns there. If all 100 slots are full and none match,
                // nothing is stored and the score stays.
                Float[] playlistValues = OmniSlotCycleAbility.GetPlaylist(Playlist + 1, entity);
                if (playlistValues[Slot] == alienId) {ScoreboardUtil.setScore(entity, entry.getProperty(UNLOCK_SCORE), 0); return;}
                // Playlist and slot numbers are stored 1-based: a gap at index 3 of the second
                // playlist sets OMNISELECT to 4 and OMNIPLAYCYCLE to 2, and OMNICYCLE becomes the
                // alien that OmniTransformAbility reads as the selection.
                if (playlistValues[Slot] == 0) {playlistValues[Slot] = (float) alienId; OmniSlotCycleAbility.SetPlaylist(Playlist + 1, entity, playlistValues);
                    HTPProperties.OMNISELECT.set(entity, Slot + 1);
                    HTPProperties.OMNIPLAYCYCLE.set(entity, Playlist + 1);
                    HTPProperties.OMNICYCLE.set(entity, alienId);
                    ScoreboardUtil.setScore(entity, entry.getProperty(UNLOCK_SCORE), 0);
                    return;}
            }
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW Unlocking script for the omnitrix.";
    }
}
