/*
 * Draws an alien record through ReadCustomAlien.getRandomNotList and writes its ID to a
 * scoreboard. Each enabled tick when m_5776_ is false, it gathers the entity's playlist values
 * through OmniSlotCycleAbility.GetPlaylistsToArray. It adds 10.0 to that list when the entity has
 * the grave.ecto.escaped tag, then passes the list to getRandomNotList. The returned record's id
 * goes to the score named by OUTPUT_SCORE.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.TagUtils;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class OmniRandomAlienAbility extends Ability {

    /**
     * Scoreboard that receives the chosen ID; defaults to "grave.omniunlock".
     */
    public static PalladiumProperty<String> OUTPUT_SCORE = new StringProperty("output_score").configurable("name of the scoreboard to output the alien id to");

    public OmniRandomAlienAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OUTPUT_SCORE, "grave.omniunlock");
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Runs on every tick while enabled, so each tick a new call overwrites the score.
        if(enabled && !entity.m_9236_().m_5776_()) {
            String output_Scoreboard = entry.getProperty(OUTPUT_SCORE);
            Float[] Playlist = OmniSlotCycleAbility.GetPlaylistsToArray(entity, true);

            if(TagUtils.ContainsTag(entity.m_19880_().toArray(),"grave.ecto.escaped")) {
                // Copies the list into an array one element longer and puts 10.0 in the new last
                // slot; for example 100 values become 101 with 10.0 last, while the first array
                // stays as it was.
                Float[] returned = Arrays.copyOf(Playlist, Playlist.length + 1);

                Float[] nofreak = new Float[]{10.0F};

                System.arraycopy(nofreak,0,returned,Playlist.length,1);

                Playlist = returned;
            }

            int candidate = ReadCustomAlien.INSTANCE.getRandomNotList(Playlist).id();
            ScoreboardUtil.setScore(entity, output_Scoreboard, candidate);
        }
    }
    @Override
    public String getDocumentationDescription() {
        return "the NEW Unlocking script for the omnitrix.";
    }

}
