/*
 * Moves an entity's Omnitrix selection to the next or previous filled slot, walking the ten
 * playlists in order and skipping empty ones. Each enabled tick when the level's m_5776_ check is
 * false, it reads the current playlist (OMNIPLAYCYCLE) and slot (OMNISELECT). It then steps one
 * playlist right or left, depending on LorR. Inside that playlist it searches from the current
 * slot for the first entry that rounds above zero. The chosen playlist and slot are written back,
 * and the alien value at that spot is stored in OMNICYCLE. GetPlaylist and SetPlaylist map
 * playlist numbers 1 to 10 onto the PLAYLIST1 to PLAYLIST10 properties.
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

public class OmniPlaylistCycleAbility extends Ability {

    /**
     * Direction of the cycle: true steps toward higher playlist and slot numbers, false toward
     * lower ones; the constructor defaults it to true.
     */
    public static PalladiumProperty<Boolean> LorR = new BooleanProperty("l_or_r").configurable("cycle left (false) or right (true)");
    public OmniPlaylistCycleAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(LorR, true);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Both direction blocks below read LorR on their own, so exactly one of them runs per
        // tick.
        if(enabled && !entity.m_9236_().m_5776_()) {
            // Right cycle. If no filled slot is found anywhere, NewSlot and NewPlaylist keep their
            // default of 1, so the selection falls back to playlist 1, slot 1.
            if(entry.getProperty(LorR)) {
                Integer PlaylistSelected = HTPProperties.OMNIPLAYCYCLE.get(entity);
                Integer SlotSelected = HTPProperties.OMNISELECT.get(entity);
                int NewSlot = 1;
                int NewPlaylist = 1;

                // A playlist of 10 or more is reset to 0 so the first increment below lands on
                // playlist 1; for example 10 becomes 0 then 1, while 4 simply moves on to 5.
                if(PlaylistSelected >= 10) {
                    HTPProperties.OMNIPLAYCYCLE.set(entity,0);
                }

                int glooping = HTPProperties.OMNIPLAYCYCLE.get(entity);
                int pgiveup = 0;
                PlaylistLoop:
                while(glooping < 12) {
                    glooping = glooping +1;
                    if(glooping >= 11) { //don't go over 10
                        glooping = 1;
                        if(++pgiveup > 3) break PlaylistLoop; // gives up after three wraps, as the slot scans do
                    }
                    if (glooping >= 11) {
                        continue; // Skip the loop if looping is outside 1-10
                    }
                    else {
                        Float[] SelectedPlaylist = GetPlaylist(glooping, entity); //get selected playlist

                        // Arrays.equals compares element by element with Float.equals, so only
                        // exactly ten 0f values count as empty; a playlist of small values that
                        // round to 0 gets past this check and then finds nothing in the slot scan.
                        Float[] EmptyPlaylist = new Float[] {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f}; //blank playlist

                        if(Arrays.equals(SelectedPlaylist,EmptyPlaylist)) { //checks if the playlist its going to is empty and continues the loop if it is
                            continue; // Skip empty playlists
                        }

                        // Reads the slot captured before the loop, so a slot of 10 or more, or
                        // below 1 (none selected yet), makes the scan start at slot 1.
                        if(SlotSelected >= 10 || SlotSelected < 1) {
                            HTPProperties.OMNISELECT.set(entity, 1);
                        }

                        // Subtracting 1 here cancels the increment at the top of the slot loop, so
                        // the scan looks at the current slot first; for slot 4 it checks 4, 5 up
                        // to 10, then wraps to 1.
                        int slooping = HTPProperties.OMNISELECT.get(entity) - 1;
                        int giveup = 0;

                        SlotLoop:
                        while (slooping < 12) {

                            slooping = slooping + 1;
                            if(giveup == 3) {
                                break SlotLoop;
                            }
                            if(slooping >= 11) { //don't go over 10
                                if(giveup < 3) {
                                    slooping = 1;
                                    giveup++;
                                }
                            }

                            if (slooping >= 11) {
                                continue; // Skip the loop if looping is outside 1-10
                            }
                            else {
                                // look up the alien in this slot of the playlist
                                Float SelectedAlien = SelectedPlaylist[slooping - 1];

                                // Entries are Float, so each is rounded to the nearest int: 0.4
                                // counts as empty while 0.6 counts as 1.
                                int RealSelected = Math.round(SelectedAlien);
                                if (RealSelected > 0) { //checks if the slot its going to is empty and continues the loop if it is
                                    NewSlot = slooping;
                                    NewPlaylist = glooping;
                                    // Breaking the labelled outer loop ends both scans at the
                                    // first hit, so the result is the first filled slot in the
                                    // first playlist that has one.
                                    break PlaylistLoop;

                                }
                                else continue;
                            }

                        }
                    }
                }
                // Both properties are written before the lookup below reads them back to fetch the
                // alien value; on the fallback of playlist 1, slot 1, OMNICYCLE gets whatever sits
                // there, which can be 0.
                HTPProperties.OMNISELECT.set(entity,NewSlot);

                HTPProperties.OMNIPLAYCYCLE.set(entity,NewPlaylist);

                Float[] SelectedPlaylist = GetPlaylist(HTPProperties.OMNIPLAYCYCLE.get(entity), entity);
                HTPProperties.OMNICYCLE.set(entity,Math.round(SelectedPlaylist[HTPProperties.OMNISELECT.get(entity) - 1]));
            }


            // Left cycle, mirroring the right one: playlist and slot numbers count down and wrap
            // from 1 to 10, with the same fallback to playlist 1, slot 1.
            if(!entry.getProperty(LorR)) {
                Integer PlaylistSelected = HTPProperties.OMNIPLAYCYCLE.get(entity);
                Integer SlotSelected = HTPProperties.OMNISELECT.get(entity);
                int NewSlot = 1;
                int NewPlaylist = 1;

                // A playlist of 1 or less is set to 11 so the first decrement lands on playlist
                // 10; for example 1 becomes 11 then 10, while 6 moves on to 5.
                if(PlaylistSelected <= 1) {
                    HTPProperties.OMNIPLAYCYCLE.set(entity,11);
                }

                int glooping = HTPProperties.OMNIPLAYCYCLE.get(entity);
                int pgiveup = 0;
                PlaylistLoop:
                while(glooping > -1) {
                    glooping = glooping - 1;
                    if(glooping <= 0) { //wrap back around to 10
                        glooping = 10;
                        if(++pgiveup > 3) break PlaylistLoop;
                    }
                    if (glooping <= 0) {
                        continue; // Skip the loop if looping is outside 1-10
                    }
                    else {
                        Float[] SelectedPlaylist = GetPlaylist(glooping, entity); //get selected playlist

                        Float[] EmptyPlaylist = new Float[] {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f}; //blank playlist

                        if(Arrays.equals(SelectedPlaylist,EmptyPlaylist)) { //checks if the playlist its going to is empty and continues the loop if it is
                            continue; // Skip empty playlists
                        }

                        // Adding 1 cancels the decrement at the top of the slot loop, so the scan
                        // starts on the current slot. This direction reads OMNISELECT with no
                        // range reset, so a stored 0 becomes 1, then 0, and wraps to start the
                        // scan at slot 10.
                        int slooping = HTPProperties.OMNISELECT.get(entity) + 1;
                        int giveup = 0;

                        SlotLoop:
                        while (slooping > -1) {

                            slooping = slooping - 1;
                            if(giveup == 3) {
                                break SlotLoop;
                            }
                            if(slooping <= 0) { //wrap back around to 10
                                if(giveup < 3) {
                                    slooping = 10;
                                    giveup++;
                                }
                            }

                            if (slooping <= 0) {
                                continue; // Skip the loop if looping is outside 1-10
                            }
                            else {
                                // look up the alien in this slot of the playlist
                                Float SelectedAlien = SelectedPlaylist[slooping - 1];

                                // Same rounding as the right cycle: only entries that round to 1
                                // or more can be chosen.
                                int RealSelected = Math.round(SelectedAlien);
                                if (RealSelected <= 0) { //checks if the slot its going to is empty and continues the loop if it is
                                    continue; // Skip empty slots
                                }
                                else {
                                    NewSlot = slooping;
                                    NewPlaylist = glooping;




                                    break PlaylistLoop;

                                }
                            }

                        }
                    }
                }
                // As in the right cycle, the selection is stored first and OMNICYCLE is then read
                // from the stored playlist and slot.
                HTPProperties.OMNISELECT.set(entity,NewSlot);

                HTPProperties.OMNIPLAYCYCLE.set(entity,NewPlaylist);

                Float[] SelectedPlaylist = GetPlaylist(HTPProperties.OMNIPLAYCYCLE.get(entity), entity);
                HTPProperties.OMNICYCLE.set(entity,Math.round(SelectedPlaylist[HTPProperties.OMNISELECT.get(entity) - 1]));
            }
        }

    }

    /**
     * Returns the stored array for playlist numbers 1 to 10; any other number, such as 0 or 11,
     * gets a new array of ten 0f values, which the cycle treats as an empty playlist.
     */
    public static Float[] GetPlaylist(int playlist, LivingEntity entity) {
        Float[] playlistValues = new Float[] {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};

        if(playlist == 1) {
            playlistValues = HTPProperties.PLAYLIST1.get(entity);
        }
        if(playlist == 2) {
            playlistValues = HTPProperties.PLAYLIST2.get(entity);
        }
        if(playlist == 3) {
            playlistValues = HTPProperties.PLAYLIST3.get(entity);
        }
        if(playlist == 4) {
            playlistValues = HTPProperties.PLAYLIST4.get(entity);
        }
        if(playlist == 5) {
            playlistValues = HTPProperties.PLAYLIST5.get(entity);
        }
        if(playlist == 6) {
            playlistValues = HTPProperties.PLAYLIST6.get(entity);
        }
        if(playlist == 7) {
            playlistValues = HTPProperties.PLAYLIST7.get(entity);
        }
        if(playlist == 8) {
            playlistValues = HTPProperties.PLAYLIST8.get(entity);
        }
        if(playlist == 9) {
            playlistValues = HTPProperties.PLAYLIST9.get(entity);
        }
        if(playlist == 10) {
            playlistValues = HTPProperties.PLAYLIST10.get(entity);
        }
        return playlistValues;
    }

    /**
     * Writes the given array to the matching PLAYLIST property for numbers 1 to 10; any other
     * number writes nothing.
     */
    public static void SetPlaylist(int playlist, LivingEntity entity, Float[] playlist_new) {
        if(playlist == 1) {
            HTPProperties.PLAYLIST1.set(entity, playlist_new);
        }
        if(playlist == 2) {
            HTPProperties.PLAYLIST2.set(entity, playlist_new);
        }
        if(playlist == 3) {
            HTPProperties.PLAYLIST3.set(entity, playlist_new);
        }
        if(playlist == 4) {
            HTPProperties.PLAYLIST4.set(entity, playlist_new);
        }
        if(playlist == 5) {
            HTPProperties.PLAYLIST5.set(entity, playlist_new);
        }
        if(playlist == 6) {
            HTPProperties.PLAYLIST6.set(entity, playlist_new);
        }
        if(playlist == 7) {
            HTPProperties.PLAYLIST7.set(entity, playlist_new);
        }
        if(playlist == 8) {
            HTPProperties.PLAYLIST8.set(entity, playlist_new);
        }
        if(playlist == 9) {
            HTPProperties.PLAYLIST9.set(entity, playlist_new);
        }
        if(playlist == 10) {
            HTPProperties.PLAYLIST10.set(entity, playlist_new);
        }
    }


    @Override
    public String getDocumentationDescription() {
        return "the NEW cycle script for the omnitrix.";
    }

}
