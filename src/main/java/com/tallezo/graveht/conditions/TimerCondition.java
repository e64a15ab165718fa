/*
 * Activates when the entity's raw omnitrix timer value lies within an inclusive range configured
 * in JSON, without looking at the timer's maximum. The serializer gives min and max defaults at
 * the int extremes, so either bound may be left out.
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

public class TimerCondition extends Condition {
    /**
     * Inclusive bounds on the OTIMER value; if min is greater than max, no timer passes.
     */
    private final int min;
    private final int max;

    public TimerCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;

        Integer Timer = HTPProperties.OTIMER.get(entity);


        // With min 100 and max 200, timers of 100 and 200 both pass, while 99 and 201 fail.
        return Timer >= this.min && Timer <= this.max;


    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.TIMER.get();
    }

    public static class Serializer extends ConditionSerializer {
        public static final PalladiumProperty<Integer> MIN = new IntegerProperty("min").configurable("Minimum required score of objective");
        public static final PalladiumProperty<Integer> MAX = new IntegerProperty("max").configurable("Maximum required score of objective");


        public Serializer() {
            // Setting only max, for example 50, leaves the lower side open, so any timer up to 50
            // passes, negatives included.
            this.withProperty(MIN, Integer.MIN_VALUE);
            this.withProperty(MAX, Integer.MAX_VALUE);
        }

        @Override
        public Condition make(JsonObject json) {
            return new TimerCondition(this.getProperty(json, MIN), this.getProperty(json, MAX));
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks what level the players current alien is.";
        }
    }
}
