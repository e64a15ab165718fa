/*
 * A test ability that, while enabled, looks up the alien record chosen by its configurable id and
 * shows that alien's name to the player on every tick. The lookup goes through ReadCustomAlien.
 */
package com.tallezo.graveht.abilities;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class TestAbility extends Ability {

    /**
     * Configurable as "selected alien"; the constructor sets its default to 1.
     */
    public static final PalladiumProperty<Integer> ID = new IntegerProperty("alien_id").configurable("selected alien");


    public TestAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(ID, 1);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {

        if (enabled) {
            // The id builds the record key, so id 1 resolves graveht:alien_1. An id with no record
            // makes name() below fail.
            AlienRecord.GraveAlien alienRecord = ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", "alien_" + entry.getProperty(ID)));
            String alienName = alienRecord.name();
            ReadCustomAlien.INSTANCE.getFromID(1).ign();
            if (entity instanceof Player pL) {
                // Only players get the message; other living entities run the lookup without any
                // output.
                pL.m_5661_(Component.m_237113_("selected alien: " + alienName), true);
            }
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "used for testing certain features.";
    }
}
