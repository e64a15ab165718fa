/*
 * Activates while the omnitrix timer is still below its maximum, comparing the entity's OTIMER and
 * OTIMER_MAX properties. It uses the opposite test to TimedInCondition on the same values, so the
 * two never agree for one entity.
 */
package com.tallezo.graveht.conditions;

import com.google.gson.JsonObject;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.Entity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;

public class TimedoutCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;


        Integer Timer = HTPProperties.OTIMER.get(entity);
        Integer MaxTimer = HTPProperties.OTIMER_MAX.get(entity);



        // The test is strictly less than: with a maximum of 200, a timer of 199 gives true and 200
        // gives false. The boxed Integers are unboxed here, so the comparison is numeric rather
        // than by reference.
        return (Timer < MaxTimer);
    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.TIMEDOUT.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            return new TimedoutCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the omnitrix is timed out.";
        }
    }
}
