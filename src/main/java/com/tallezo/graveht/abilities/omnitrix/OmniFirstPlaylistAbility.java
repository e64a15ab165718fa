package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

/**
 * While enabled, answers the grave.omni.playlist_scramble tag (set by coupling a fresh watch or
 * obtaining the prototype): playlist 1 gets ten distinct random aliens and slot 1 of it is
 * selected. Both scramble tags are then removed.
 */
public class OmniFirstPlaylistAbility extends Ability {

    public OmniFirstPlaylistAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled && !entity.m_9236_().m_5776_() && TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.playlist_scramble")) {
            // Each draw excludes the ids drawn before it. Once no alien is left, the rest of the
            // slots get the placeholder id 0.
            Float[] Playlist = new Float[10];
            for (int Slot = 0; Slot < 10; Slot++) {
                Playlist[Slot] = (float) ReadCustomAlien.INSTANCE.getRandomNotList(Arrays.copyOf(Playlist, Slot)).id();
            }
            OmniSlotCycleAbility.SetPlaylist(1, entity, Playlist);
            HTPProperties.OMNIPLAYCYCLE.set(entity, 1);
            HTPProperties.OMNISELECT.set(entity, 1);
            HTPProperties.OMNICYCLE.set(entity, Math.round(Playlist[0]));
            entity.m_20137_("grave.omni.playlist_scramble");
            entity.m_20137_("grave.omni.starter_scramble");
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW first playlist script for the omnitrix.";
    }
}
