/*
 * Activates when the current alien's stored level has reached the max_level recorded for it in the
 * custom alien database. It reads the same current-alien id and gravealienlevel_<id> property as
 * LevelCondition. The difference is that it compares against the database value instead of a
 * configured range, so its serializer carries no properties.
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

public class MaxLevelCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;

        Integer AlienID = HTPProperties.CURRENT_ALIEN.get(entity);
        // No alien selected (an id below 1) gives false.
        if (AlienID >= 1) {
            int maxLevel = ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", ("alien_" + AlienID))).max_level();
            // Aliens capped at one level are never reported as maxed.
            if (maxLevel > 1) {
                int score = (Integer) HTPProperties.getPropertyByName(entity, ("gravealienlevel_" + AlienID));
                // Reaching the cap and going past it both count: with max_level 5, a stored level
                // of 5 or 6 gives true and 4 gives false.
                return maxLevel <= score;
            } else return false;
        } else return false;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.MAXLEVEL.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            return new MaxLevelCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the current alien is max level.";
        }
    }
}
