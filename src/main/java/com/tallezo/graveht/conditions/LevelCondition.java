/*
 * Activates when the stored level of the entity's current alien lies within an inclusive min to
 * max range read from JSON. active reads the current alien id and checks that alien's max_level in
 * the custom alien database. Only for aliens with more than one level does it fetch the per-alien
 * property gravealienlevel_<id>. Both bounds default to the int extremes, so an omitted bound
 * leaves that side open.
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
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class LevelCondition extends Condition {
    /**
     * Inclusive lower and upper bounds on the level; if min is greater than max, no level
     * satisfies both.
     */
    private final int min;
    private final int max;

    public LevelCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean active(DataContext context) {
        Entity entity = context.get(DataContextType.ENTITY);
        if (entity == null)
            return false;

        Integer AlienID = HTPProperties.CURRENT_ALIEN.get(entity);
        // No alien selected (an id below 1) gives false.
        if (AlienID >= 1) {
            int maxLevel = ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", ("alien_" + AlienID))).max_level();
            // Aliens whose max_level is 1 or less have no levelling, so they never pass, even when
            // the range would include their stored level.
            if (maxLevel > 1) {
                // The property name is built from the id, so alien 5 reads gravealienlevel_5, and
                // its value is cast to Integer; with min 2 and max 4, a level of 3 passes and a
                // level of 5 fails.
                int score = (Integer) HTPProperties.getPropertyByName(entity, ("gravealienlevel_" + AlienID));
                return score >= this.min && score <= this.max;
            } else return false;
        } else return false;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return HTConditions.LEVEL.get();
    }

    public static class Serializer extends ConditionSerializer {
        public static final PalladiumProperty<Integer> MIN = new IntegerProperty("min").configurable("Minimum required score of objective");
        public static final PalladiumProperty<Integer> MAX = new IntegerProperty("max").configurable("Maximum required score of objective");


        public Serializer() {
            // Defaults span the whole int range, so JSON that gives only "min": 3 passes for any
            // level of 3 or more.
            this.withProperty(MIN, Integer.MIN_VALUE);
            this.withProperty(MAX, Integer.MAX_VALUE);
        }

        @Override
        public Condition make(JsonObject json) {
            return new LevelCondition(this.getProperty(json, MIN), this.getProperty(json, MAX));
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks what level the players current alien is.";
        }
    }
}
