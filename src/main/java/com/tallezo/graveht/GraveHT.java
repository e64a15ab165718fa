/*
 * Serves as the mod's entry point: the constructor, run once when the mod loads, wires the mod
 * event bus, config, registries, commands and client hooks in a fixed sequence. Some deferred
 * registers take the mod bus explicitly, while others are called with no argument after the bus
 * has been handed to PalladiumCore. Setup work is pushed into a SETUP callback that runs after
 * construction. Client-only code is reached only through the Platform.isClient branch, and the
 * static id helper builds namespaced keys for the rest of the mod.
 */
package com.tallezo.graveht;

import com.tallezo.graveht.abilities.HTAbilities;
import com.tallezo.graveht.abilities.HTAbilityEventHandler;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.alien_database.ReadCustomAntiAlien;
import com.tallezo.graveht.block.HTBlockEntities;
import com.tallezo.graveht.block.HTBlocks;
import com.tallezo.graveht.commands.GraveAlienNicknameCommand;
import com.tallezo.graveht.commands.GraveCompletedColourCommand;
import com.tallezo.graveht.commands.GraveMaxAlienCommand;
import com.tallezo.graveht.commands.GraveOColourCommand;
import com.tallezo.graveht.commands.GraveOPlaylistCommand;
import com.tallezo.graveht.commands.GraveOSetCommand;
import com.tallezo.graveht.commands.GraveQuickChangeCommand;
import com.tallezo.graveht.commands.TimerSetCommand;
import com.tallezo.graveht.conditions.HTConditions;
import com.tallezo.graveht.effects.HTEffects;
import com.tallezo.graveht.effects.PotionMaking;
import com.tallezo.graveht.entity.HTEntityRegistry;
import com.tallezo.graveht.items.HTCreativeTabs;
import com.tallezo.graveht.items.HTItems;
import com.tallezo.graveht.lodestone.HTParticles;
import com.tallezo.graveht.network.HTNetworkHandler;
import com.tallezo.graveht.recipe.HTRecipes;
import com.tallezo.graveht.screen.GalvanWorkbenchScreen;
import com.tallezo.graveht.screen.HTMenuType;
import com.tallezo.graveht.sounds.HTSounds;
import com.tallezo.graveht.util.AlienLevelling;
import com.tallezo.graveht.util.AlienScanning;
import com.tallezo.graveht.util.HTAlienProperties;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.HTStats;
import com.tallezo.graveht.util.SupporterHandler;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.threetag.palladiumcore.event.CommandEvents;
import net.threetag.palladiumcore.event.LifecycleEvents;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;
import net.threetag.palladiumcore.util.Platform;

import org.slf4j.Logger;

@Mod(GraveHT.MOD_ID)
public class GraveHT {

	// Define mod id in a common place for everything to reference
	public static final String MOD_ID = "graveht";

	// Directly reference a slf4j logger
	public static final Logger LOGGER = LogUtils.getLogger();

	public GraveHT() {

		// The bus is handed to PalladiumCore before any register call below, so it is known for
		// this mod id by the time the no-argument register calls run.
		PalladiumCoreForge.registerModEventBus(MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());

		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		// Register the commonSetup method for modloading
		modEventBus.addListener(this::commonSetup);

		// generateConfig assigns the static config values as a side effect, so they exist only
		// after this line. They hold real values only once Forge loads the config file.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, GraveHTConfig.Common.generateConfig());
		// Register ourselves for events from Forge
		MinecraftForge.EVENT_BUS.register(this);

		ReadCustomAlien.init();
		ReadCustomAntiAlien.init();
		SupporterHandler.init();

		HTStats.STATS.register();
		// This lambda runs later, in the setup phase, unlike the STATS register call just before
		// it, which runs during construction.
		LifecycleEvents.SETUP.register(() -> {
			HTStats.init();
			PotionMaking.register();
		});

		HTCreativeTabs.TABS.register();
		HTBlocks.BLOCKS.register(modEventBus);
		HTItems.ITEMS.register();
		HTEffects.MOB_EFFECTS.register();
		HTEffects.POTIONS.register();
		HTAlienProperties.init();
		HTPProperties.init();
		AlienLevelling.init();
		HTAbilities.ABILITIES.register();
		HTAbilityEventHandler.init();
		AlienScanning.init();
		HTConditions.CONDITIONS.register();
		HTItems.init();
		HTEntityRegistry.ENTITIES.register(modEventBus);
		HTBlockEntities.BLOCK_ENTITIES.register(modEventBus);
		HTRecipes.SERIALIZERS.register(modEventBus);

		HTMenuType.MENUS.register(modEventBus);

		HTSounds.register(modEventBus);

		HTNetworkHandler.register();
		HTParticles.PARTICLES.register(modEventBus);

		// The dispatcher comes from the command registration event, so all eight commands are
		// added each time that event fires.
		CommandEvents.REGISTER.register((dispatcher, commandBuildContext) -> {


			GraveOPlaylistCommand.register(dispatcher);
			GraveMaxAlienCommand.register(dispatcher);
			GraveOColourCommand.register(dispatcher);
			GraveAlienNicknameCommand.register(dispatcher);
			GraveQuickChangeCommand.register(dispatcher);
			TimerSetCommand.register(dispatcher);
			GraveCompletedColourCommand.register(dispatcher);
			GraveOSetCommand.register(dispatcher);

		});

		// This keeps the client-only classes loaded by GraveHTClient off a dedicated server.
		if (Platform.isClient()) {
			GraveHTClient.init();
		}
	}

	private void commonSetup(final FMLCommonSetupEvent event) {

	}




	@SubscribeEvent
	public void onServerStarting(ServerStartingEvent event) {

	}



	// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
	@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientModEvents {
		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) {

			// Links the Galvan workbench menu type to its screen constructor, so opening that menu
			// on the client shows GalvanWorkbenchScreen.
			MenuScreens.m_96206_(HTMenuType.GALVAN_MENU.get(), GalvanWorkbenchScreen::new);

		}
	}
	/**
	 * Puts a path in this mod's namespace; for example, id("htomnitrix_pose") gives
	 * graveht:htomnitrix_pose.
	 */
	public static ResourceLocation id(String path) {

		return new ResourceLocation(MOD_ID, path);

	}
}
