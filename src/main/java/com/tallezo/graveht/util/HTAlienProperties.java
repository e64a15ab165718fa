/*
 * Registers per-player Palladium properties each time an entity's property handler is built. These
 * are a float roll value, then XP (starting at 0), level (starting at 1) and skill points
 * (starting at 0) for each alien that can level, and a name for each alien that can transform,
 * defaulting to its ign. All of them sync to everyone. AlienLevelling and its client overlay read
 * these exact names, so an alien left out of getCanLevel has no XP or level properties.
 */
package com.tallezo.graveht.util;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.event.PalladiumEvents;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;
import net.threetag.palladium.util.property.SyncType;

public class HTAlienProperties {


    public static final PalladiumProperty<Float> CANNONROLL = new FloatProperty("grave_arburian_roll").sync(SyncType.EVERYONE);
    public static void init() {
        PalladiumEvents.REGISTER_PROPERTY.register(handler -> {
            // Both lists are fetched for every entity that registers properties, but only players
            // get any properties from them.
            List<AlienRecord.GraveAlien> CAN_LEVEL = ReadCustomAlien.INSTANCE.getCanLevel();
            List<AlienRecord.GraveAlien> ALL = ReadCustomAlien.INSTANCE.getCanTransform();
            Entity entity = handler.getEntity();
            if (entity instanceof Player) {
                handler.register(CANNONROLL, 0F);
                CAN_LEVEL.forEach(it -> handler.register(new IntegerProperty("gravealienxp_" + it.id()).sync(SyncType.EVERYONE), 0));
                CAN_LEVEL.forEach(it -> handler.register(new IntegerProperty("gravealienlevel_" + it.id()).sync(SyncType.EVERYONE), 1));
                CAN_LEVEL.forEach(it -> handler.register(new IntegerProperty("gravealienskillpoint_" + it.id()).sync(SyncType.EVERYONE), 0));
                ALL.forEach(it -> handler.register(new StringProperty("gravealienname_" + it.id()).sync(SyncType.EVERYONE), it.ign()));
            }
        });

    }
}
