/*
 * Supplies attribute sets for the mod's three entity types when Forge fires its attribute creation
 * event on the mod bus. Two builders start from the Monster base set and override six values each.
 * SPLIXSON and SONAROSIAN share one builder, and PRYPIAB gets the other.
 */
package com.tallezo.graveht;

import com.tallezo.graveht.entity.HTEntityRegistry;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = GraveHT.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CommonListener {

    @SubscribeEvent
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Shared by SPLIXSON and SONAROSIAN below, so any change here alters both entity types.
        AttributeSupplier.Builder SplixStats = Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 16)
                .m_22268_(Attributes.f_22276_, 16)
                .m_22268_(Attributes.f_22279_, 0.33F)
                .m_22268_(Attributes.f_22281_, 3)
                .m_22268_(Attributes.f_22284_, 8)
                .m_22268_(Attributes.f_22282_, 0.3)
                ;

        // This builder differs from the first in four values, for example 25 instead of 16 for the
        // second one set. It matches the first builder on the first and last values.
        AttributeSupplier.Builder NRG = Monster.m_21552_()
                .m_22268_(Attributes.f_22277_, 16)
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22279_, 0.28F)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22284_, 5)
                .m_22268_(Attributes.f_22282_, 0.3);



        event.put(HTEntityRegistry.SPLIXSON.get(), SplixStats.m_22265_());
        // Built again from the same builder as SPLIXSON, so both start with identical values.
        event.put(HTEntityRegistry.SONAROSIAN.get(), SplixStats.m_22265_());
        // Each put binds one entity type to one built set.
        event.put(HTEntityRegistry.PRYPIAB.get(), NRG.m_22265_());
    }



}
