/*
 * Moves an entity's selection through ten-slot playlists stored in the HTPProperties values
 * PLAYLIST1 to PLAYLIST10. Each enabled tick reads the playlist number from OMNIPLAYCYCLE and the
 * 1-based slot from OMNISELECT. It walks right or left to the next slot whose value rounds above
 * 0, then writes that slot to OMNISELECT and the rounded value to OMNICYCLE. GetPlaylist and
 * SetPlaylist map a playlist number to its property and are shared with OmniRelockAbility, which
 * edits a slot and writes it back. GetPlaylistsToArray flattens all playlists into one array.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class OmniSlotCycleAbility extends Ability {
    public static PalladiumProperty<Boolean> LorR = new BooleanProperty("l_or_r")
            .configurable("cycle left (false) or right (true)");

    public static PalladiumProperty<Boolean> COUNTSZERO = new BooleanProperty("counts_zero")
            .configurable("decide if 0 is skipped or read");

    public OmniSlotCycleAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(LorR, true);
        this.withProperty(COUNTSZERO, false);
    }

    @Override
    public void tick(LivingEntity livingEntity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled && !livingEntity.m_9236_().m_5776_()) {
            // Right cycle: the search starts from the slot after the one stored in OMNISELECT.
            if (entry.getProperty(LorR)) {
                Integer PlaylistSelected = HTPProperties.OMNIPLAYCYCLE.get(livingEntity);
                Integer SlotSelected = HTPProperties.OMNISELECT.get(livingEntity);
                // These defaults are written when no slot holds a value above 0, leaving OMNICYCLE
                // at 0 and the selection on slot 1.
                int NewSlot = 1;
                int NewAlien = 0;
                // From slot 10 the stored slot is reset to 0, so the first increment lands on slot
                // 1 rather than past the end of the array.
                if (SlotSelected >= 10) {
                    HTPProperties.OMNISELECT.set(livingEntity, 0);
                }
                // wraps back to slot 1 at most three times before giving up
                int giveup = 0;
                int looping = HTPProperties.OMNISELECT.get(livingEntity);
                // The counter is put back to 1 whenever it passes 10, so it stays in 1 to 10 for
                // the array read. The giveup check ends the loop on the increment after the third
                // wrap. With an all-zero playlist and slot 4 selected, it scans 5 to 10 and then 1
                // to 10 three times before keeping the defaults.
                while (looping < 12) {
                    looping++;
                    if (giveup == 3) {
                        break;
                    }
                    if (looping >= 11) {
                        if (giveup < 3) {
                            looping = 1;
                            giveup++;
                        }
                    }
                    if (looping >= 11) {
                        continue;
                    }
                    Float[] SelectedPlaylist = GetPlaylist(PlaylistSelected,livingEntity);
                    Float SelectedAlien = SelectedPlaylist[looping-1];
                    // Math.round makes a value such as 6.7 select as 7, while anything below 0.5,
                    // including negatives, rounds to 0 or less and counts as an empty slot.
                    int RealSelected = Math.round(SelectedAlien);
                    // From slot 3 with only slot 7 holding 12.0, the loop stops at 7 and writes
                    // OMNISELECT 7 and OMNICYCLE 12.
                    if (RealSelected > 0) {
                        NewSlot = looping;
                        NewAlien = RealSelected;
                        break;
                    }
                }
                HTPProperties.OMNICYCLE.set(livingEntity, NewAlien);
                HTPProperties.OMNISELECT.set(livingEntity, NewSlot);
            }
            // Left cycle: a separate if that reads LorR again, so only one of the two branches
            // runs in a tick.
            if (!entry.getProperty(LorR)) {
                Integer PlaylistSelected = HTPProperties.OMNIPLAYCYCLE.get(livingEntity);
                Integer SlotSelected = HTPProperties.OMNISELECT.get(livingEntity);
                int NewSlot = 1;
                int NewAlien = 0;
                // From slot 1 or below, the stored slot becomes 11, so the first decrement lands
                // on slot 10 and the scan wraps from the top.
                if (SlotSelected <= 1) {
                    HTPProperties.OMNISELECT.set(livingEntity, 11);
                }
                int looping = HTPProperties.OMNISELECT.get(livingEntity);
                // Walks down from the slot below the current one, wrapping from slot 1 to slot 10
                // at most three times, as the right cycle does. From slot 2 with only slot 4
                // filled, it ends on slot 4.
                int giveup = 0;
                while (looping > -1) {
                    // Reaching 0 counts a wrap, and the fourth one ends the loop. With an all-zero
                    // playlist from slot 4, slots 3 to 1 and then 10 to 1 three times are scanned,
                    // leaving slot 1 and OMNICYCLE 0.
                    if (--looping <= 0) {
                        if (++giveup > 3) {
                            break;
                        }
                        looping = 10;
                    }
                    Float[] SelectedPlaylist = GetPlaylist(PlaylistSelected,livingEntity);
                    Float SelectedAlien = SelectedPlaylist[looping-1];
                    int RealSelected = Math.round(SelectedAlien);
                    if (RealSelected > 0) {
                        NewSlot = looping;
                        NewAlien = RealSelected;
                        break;
                    }
                }
                HTPProperties.OMNICYCLE.set(livingEntity, NewAlien);
                HTPProperties.OMNISELECT.set(livingEntity, NewSlot);
            }
        }
    }

    /**
     * Returns the stored array for playlists 1 to 10. Any other number, such as 0 or 11, gives a
     * fresh array of ten zeros, so a cycle on it finds nothing and ends on slot 1 with OMNICYCLE
     * 0.
     */
    public static Float[] GetPlaylist(int playlist, LivingEntity livingEntity) {
        Float[] playlistValues = new Float[]{0F,0F,0F,0F,0F,0F,0F,0F,0F,0F};
        if (playlist == 1){
            playlistValues = HTPProperties.PLAYLIST1.get(livingEntity);
        }
        if (playlist == 2){
            playlistValues = HTPProperties.PLAYLIST2.get(livingEntity);
        }
        if (playlist == 3){
            playlistValues = HTPProperties.PLAYLIST3.get(livingEntity);
        }
        if (playlist == 4){
            playlistValues = HTPProperties.PLAYLIST4.get(livingEntity);
        }
        if (playlist == 5){
            playlistValues = HTPProperties.PLAYLIST5.get(livingEntity);
        }
        if (playlist == 6){
            playlistValues = HTPProperties.PLAYLIST6.get(livingEntity);
        }
        if (playlist == 7){
            playlistValues = HTPProperties.PLAYLIST7.get(livingEntity);
        }
        if (playlist == 8){
            playlistValues = HTPProperties.PLAYLIST8.get(livingEntity);
        }
        if (playlist == 9){
            playlistValues = HTPProperties.PLAYLIST9.get(livingEntity);
        }
        if (playlist == 10){
            playlistValues = HTPProperties.PLAYLIST10.get(livingEntity);
        }
    return playlistValues;
    }

    /**
     * Writes the array to the matching property. Numbers outside 1 to 10 match no branch, so
     * nothing is written.
     */
    public static void SetPlaylist(int playlist, LivingEntity livingEntity, Float[] playlist_new) {
        if (playlist == 1){
            HTPProperties.PLAYLIST1.set(livingEntity, playlist_new);
        }
        if (playlist == 2){
            HTPProperties.PLAYLIST2.set(livingEntity, playlist_new);
        }
        if (playlist == 3){
            HTPProperties.PLAYLIST3.set(livingEntity, playlist_new);
        }
        if (playlist == 4){
            HTPProperties.PLAYLIST4.set(livingEntity, playlist_new);
        }
        if (playlist == 5){
            HTPProperties.PLAYLIST5.set(livingEntity, playlist_new);
        }
        if (playlist == 6){
            HTPProperties.PLAYLIST6.set(livingEntity, playlist_new);
        }
        if (playlist == 7){
            HTPProperties.PLAYLIST7.set(livingEntity, playlist_new);
        }
        if (playlist == 8){
            HTPProperties.PLAYLIST8.set(livingEntity, playlist_new);
        }
        if (playlist == 9){
            HTPProperties.PLAYLIST9.set(livingEntity, playlist_new);
        }
        if (playlist == 10){
            HTPProperties.PLAYLIST10.set(livingEntity, playlist_new);
        }
    }

    /**
     * Playlist n fills indices (n-1)*10 to (n-1)*10+9, so playlist 3, slot 5 is index 24, and
     * PLAYLISTINACTIVE follows from index 100. Each playlist must hold at least ten entries for
     * the ten-element copies. The length always leaves room for the inactive list; when
     * involve_inactive is false, that tail keeps the null padding added by Arrays.copyOf.
     */
    public static Float[] GetPlaylistsToArray(LivingEntity livingEntity, Boolean involve_inactive){
        Float[] playlist1 = HTPProperties.PLAYLIST1.get(livingEntity);
        Float[] playlist2 = HTPProperties.PLAYLIST2.get(livingEntity);
        Float[] playlist3 = HTPProperties.PLAYLIST3.get(livingEntity);
        Float[] playlist4 = HTPProperties.PLAYLIST4.get(livingEntity);
        Float[] playlist5 = HTPProperties.PLAYLIST5.get(livingEntity);
        Float[] playlist6 = HTPProperties.PLAYLIST6.get(livingEntity);
        Float[] playlist7 = HTPProperties.PLAYLIST7.get(livingEntity);
        Float[] playlist8 = HTPProperties.PLAYLIST8.get(livingEntity);
        Float[] playlist9 = HTPProperties.PLAYLIST9.get(livingEntity);
        Float[] playlist10 = HTPProperties.PLAYLIST10.get(livingEntity);
        Float[] inactivePlaylist = HTPProperties.PLAYLISTINACTIVE.get(livingEntity);
        Float[] returned = Arrays.copyOf(playlist1, 100 + inactivePlaylist.length);
        System.arraycopy(playlist2, 0, returned, 10, 10);
        System.arraycopy(playlist3, 0, returned, 20, 10);
        System.arraycopy(playlist4, 0, returned, 30, 10);
        System.arraycopy(playlist5, 0, returned, 40, 10);
        System.arraycopy(playlist6, 0, returned, 50, 10);
        System.arraycopy(playlist7, 0, returned, 60, 10);
        System.arraycopy(playlist8, 0, returned, 70, 10);
        System.arraycopy(playlist9, 0, returned, 80, 10);
        System.arraycopy(playlist10, 0, returned, 90, 10);
        if (involve_inactive){
            System.arraycopy(inactivePlaylist, 0, returned, 100, inactivePlaylist.length);
        }
        return returned;
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW cycle script for the omnitrix.";
    }
}
