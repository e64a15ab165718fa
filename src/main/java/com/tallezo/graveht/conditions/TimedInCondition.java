/*
 * Activates when the omnitrix timer has reached or passed its maximum, both read from the entity's
 * OTIMER and OTIMER_MAX properties. TimedoutCondition reads the same two values with the opposite
 * comparison, so for a given entity exactly one of them is true.
 */
package com.tallezo.graveht.conditions;

import com.google.gson.JsonObject;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.Entity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;

public class TimedInCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;


        Integer Timer = HTPProperties.OTIMER.get(entity);
        Integer MaxTimer = HTPProperties.OTIMER_MAX.get(entity);

        // Equality counts as timed in: with a maximum of 200, timers of 200 and above give true
        // and 199 gives false.
        return (Timer >= MaxTimer);
    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.TIMEDIN.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            return new TimedInCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the omnitrix is timed in.";
        }
    }
}
