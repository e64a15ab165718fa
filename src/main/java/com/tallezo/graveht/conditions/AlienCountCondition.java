/*
 * Counts the entries above zero in the living entity's omnitrix playlist array and activates when
 * that count reaches a configured minimum. The Serializer reads the threshold from the JSON
 * "count" property, with a default of 1, and builds the condition in make. getSerializer returns
 * the COUNT supplier in HTConditions, so the condition is tied to the omnitrix_alien_total id.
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

public class AlienCountCondition extends Condition {
    /**
     * Threshold compared against the number of filled slots; it is held as a Float, so the int
     * count is promoted to float for the comparison.
     */
    private final Float min;

    public AlienCountCondition(Float min) {
        this.min = min;
    }

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;


        int total = 0;
        // Entities that are not living keep a total of 0, so they pass only when min is 0 or
        // lower.
        if (entity instanceof LivingEntity livingEntity) {
            Float[] playlists = OmniSlotCycleAbility.GetPlaylistsToArray(livingEntity, false);
            var filledSlots = Arrays.stream(playlists)
                    .filter((aFloat) -> {
                        // A slot counts as filled only when its value is strictly positive; zero
                        // and negative entries are ignored, so [3, 0, 7, -1] gives a total of 2.
                        return aFloat > 0.0F;
                    });
            total = (int) filledSlots.count();
        }


        // Because the comparison is done in float, a fractional minimum rounds up in effect: with
        // min 1.5, one filled slot fails and two pass.
        return total >= this.min;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.COUNT.get();
    }

    public static class Serializer extends ConditionSerializer {
        public static final PalladiumProperty<Float> MIN = new FloatProperty("count").configurable("The min number of aliens in the playlists for the condition to trigger");

        public Serializer() {
            this.withProperty(MIN, 1F);
        }

        @Override
        public Condition make(JsonObject json) {
            return new AlienCountCondition(this.getProperty(json, MIN));
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks how many aliens are in the omnitrix.";
        }
    }
}
