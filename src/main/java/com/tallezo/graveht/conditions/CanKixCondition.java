/*
 * Reports whether the entity's current alien has its can_kix flag set, looking the alien up by
 * numeric id in the custom alien database. The serializer has no properties, so make builds the
 * same kind of condition for any JSON.
 */
package com.tallezo.graveht.conditions;

import com.google.gson.JsonObject;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.context.DataContextType;

public class CanKixCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;

        // Ids below 1 mean no alien is selected; they give false without a database lookup.
        Integer AlienID = HTPProperties.CURRENT_ALIEN.get(entity);
        if (AlienID >= 1) {
            // The id becomes the key graveht:alien_<id>, so id 12 looks up graveht:alien_12, and
            // that entry's can_kix value is the result.
            return ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", ("alien_" + AlienID))).can_kix();
        } else return false;

    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.CANKIX.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            return new CanKixCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the current alien can use OmniKix.";
        }
    }
}
