/*
 * Activates when the living entity's omnitrix playlist array holds a value equal to a configured
 * alien id. The Serializer reads "alien_id" from JSON and wraps it in a new condition in make.
 * getSerializer links back to the AIP supplier in HTConditions, which maps to the
 * omnitrix_alien_in_playlists id.
 */
package com.tallezo.graveht.conditions;

import com.google.gson.JsonObject;
import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;

import java.util.Arrays;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class AlienInPlaylistCondition extends Condition {
    /**
     * Matched against the playlist entries with Float.equals, so the match is on the exact float
     * value: 4.0 matches 4.0 but not 4.0001.
     */
    private final Float alienId;

    public AlienInPlaylistCondition(Float alienId) {
        this.alienId = alienId;
    }

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;

        boolean found = false;
        // Entities that are not living never match, so found stays false for them.
        if (entity instanceof LivingEntity livingEntity) {
            Float[] playlists = OmniSlotCycleAbility.GetPlaylistsToArray(livingEntity, false);
            // Arrays.asList wraps the array as a fixed-size list, and contains stops at the first
            // entry whose boxed Float equals the id; duplicates of the id make no difference to
            // the result.
            if (Arrays.asList(playlists).contains(this.alienId)) {
                found = true;
            }
        }

        return found;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.AIP.get();
    }

    public static class Serializer extends ConditionSerializer {
        /**
         * The id being searched for. Its default is 1.
         */
        public static final PalladiumProperty<Float> ALIEN_ID = new FloatProperty("alien_id").configurable("The id of the alien you want to know about");

        public Serializer() {
            this.withProperty(ALIEN_ID, 1F);
        }

        @Override
        public Condition make(JsonObject json) {
            return new AlienInPlaylistCondition(this.getProperty(json, ALIEN_ID));
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the player has a specific alien.";
        }
    }
}
