/*
 * Activates when the mastery value kept for the entity's watch type lies within an inclusive min
 * to max range from JSON. The property name is assembled from the entity's WATCH_TYPE value, so
 * entities with different watch types are read from different properties. The serializer's bounds
 * default to the int extremes, as in the other range conditions.
 */
package com.tallezo.graveht.conditions;

import com.google.gson.JsonObject;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.Entity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class OmniMasteryCondition extends Condition {
    private final int min;
    private final int max;

    public OmniMasteryCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;

        // Reads grave_<watch type>_mastery, so a watch type rendered as x reads grave_x_mastery; a
        // missing or non-Integer value fails the pattern match and yields false.
        if (!(HTPProperties.getPropertyByName(entity, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery") instanceof Integer score)) return false;
        // A mastery of 1 or less always fails, so even a range starting at or below 1 needs a
        // score of at least 2 to pass.
        if (score > 1) {
            return score >= this.min && score <= this.max;
        } else return false;

    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.MSTR.get();
    }

    public static class Serializer extends ConditionSerializer {
        public static final PalladiumProperty<Integer> MIN = new IntegerProperty("min").configurable("Minimum required score of objective");
        public static final PalladiumProperty<Integer> MAX = new IntegerProperty("max").configurable("Maximum required score of objective");


        public Serializer() {
            // With open-ended defaults, omitting max lets any mastery above 1 that meets min pass.
            this.withProperty(MIN, Integer.MIN_VALUE);
            this.withProperty(MAX, Integer.MAX_VALUE);
        }

        @Override
        public Condition make(JsonObject json) {
            return new OmniMasteryCondition(this.getProperty(json, MIN), this.getProperty(json, MAX));
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks what level the players current alien is.";
        }
    }
}
