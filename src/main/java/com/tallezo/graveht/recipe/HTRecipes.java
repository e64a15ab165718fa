package com.tallezo.graveht.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//class for registering new custom recipes
public class HTRecipes {
    //keep Recipe Serializer as a general register call
    //that way we can add a new recipe without touching the register
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "graveht");

        //registry object to register new recipe class, generics work as allows to register multiple recipe types
        public static final RegistryObject<RecipeSerializer<GalvanWorkbenchRecipeType>> GALVAN_WORKBENCH = SERIALIZERS.register("galvan_workbench", () -> GalvanWorkbenchRecipeType.Serializer.INSTANCE);

    /**
     * Must be given the mod event bus during mod construction, before registry events fire, or the
     * serializer entry is never added.
     */
    public static void register(IEventBus eventBus) { SERIALIZERS.register(eventBus); }
}
