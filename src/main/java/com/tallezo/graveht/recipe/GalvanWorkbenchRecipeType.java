/*
 * Defines a ten-ingredient recipe together with its singleton recipe type and its serializer. The
 * serializer builds recipes in two ways. From JSON, it pads or trims the ingredient array to
 * exactly ten entries. From a network buffer, its read order must mirror the write order in
 * m_6178_. Matching tests each stored ingredient against the container slot one index higher, and
 * results come from the stored output stack.
 */
package com.tallezo.graveht.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GalvanWorkbenchRecipeType implements Recipe<SimpleContainer> {
    /**
     * Holds the ingredients in slot order; m_5818_ reads indexes 0 to 9, so this list needs at
     * least ten entries.
     */
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;
    //constructor for recipe
    public GalvanWorkbenchRecipeType (NonNullList<Ingredient> inputItems, ItemStack output, ResourceLocation id){
        this.inputItems = inputItems;
        this.output = output;
        this.id = id;
    }
    //must implement matches method to check items in the UI slots match recipe
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // When m_5776_ is true the recipe never matches and no slot is read. Otherwise ingredient
        // i is tested against slot i + 1, so container slot 0 is never compared.
        if(pLevel.m_5776_()){ //isClientSide call
            return false;
        }
        //compare input items by index against container slots 1 to 10
        return inputItems.get(0).test(pContainer.m_8020_(1)) && inputItems.get(1).test(pContainer.m_8020_(2))
                && inputItems.get(2).test(pContainer.m_8020_(3)) && inputItems.get(3).test(pContainer.m_8020_(4))
                && inputItems.get(4).test(pContainer.m_8020_(5)) && inputItems.get(5).test(pContainer.m_8020_(6))
                && inputItems.get(6).test(pContainer.m_8020_(7)) && inputItems.get(7).test(pContainer.m_8020_(8))
                && inputItems.get(8).test(pContainer.m_8020_(9)) && inputItems.get(9).test(pContainer.m_8020_(10));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Returns the stored list itself, so a caller that modifies it changes this recipe's
        // ingredients.
        return inputItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Both the container and pRegistryAccess are ignored, so the result depends only on the
        // stored output.
        return output.m_41777_();
    }

    //not required, just send back true to satisfy requirement
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // m_6178_ calls this with null, which works because pRegistryAccess is never read here.
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Every recipe instance reports the same shared serializer object, and likewise the same
        // type object below.
        return GalvanWorkbenchRecipeType.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return GalvanWorkbenchRecipeType.Type.INSTANCE;
    }
    //type object to register new recipe type
    public static class Type implements RecipeType<GalvanWorkbenchRecipeType> {
        /**
         * This is the single instance m_6671_ returns; ID equals the path of Serializer.ID and the
         * name registered in HTRecipes.
         */
        public static final GalvanWorkbenchRecipeType.Type INSTANCE = new GalvanWorkbenchRecipeType.Type();

        public static final String ID = "galvan_workbench";
    }
    //serialize recipe into specific pattern stored, json files
    public static class Serializer implements RecipeSerializer<GalvanWorkbenchRecipeType> {

        public static final GalvanWorkbenchRecipeType.Serializer INSTANCE = new GalvanWorkbenchRecipeType.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("graveht", "galvan_workbench");

        //DESERIALIZATION START

        @Override
        public GalvanWorkbenchRecipeType m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // The required output member is parsed by ShapedRecipe.m_151274_.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list always starts with exactly ten f_43901_ entries, whatever the JSON array
            // length, which keeps the fixed indexes in m_5818_ valid.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(10, Ingredient.f_43901_);

            //loop through ingredients list
            for(int i = 0; i < inputs.size(); i++){
                // For example, take an array of three entries whose second is {}. Indexes 0 and 2
                // are parsed, while index 1 and indexes 3 through 9 stay f_43901_. Entries past
                // the tenth are ignored.
                if (i < ingredients.size()){
                    JsonElement ing = ingredients.get(i);

                    // An empty JSON object marks a blank slot, so it is never handed to the
                    // ingredient parser.
                    if(ing.isJsonObject() && ing.getAsJsonObject().entrySet().isEmpty()){
                        inputs.set(i, Ingredient.f_43901_); //set empty value
                    } else {
                        inputs.set(i, Ingredient.m_288218_(ing, true));
                    }
                } else {
                    inputs.set(i, Ingredient.f_43901_);
                }
            }
            return new GalvanWorkbenchRecipeType(inputs, output, pRecipeId);
        }

        //DESERIALIZATION END

        //PACKET BUFFER START
        @Nullable
        @Override
        public GalvanWorkbenchRecipeType m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The size is read first because m_6178_ writes it first, then the ingredients, then
            // the output; changing the order on one side breaks the other.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);

            for(int i =0; i < inputs.size(); i++){
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack output = pBuffer.m_130267_();
            return new GalvanWorkbenchRecipeType(inputs, output, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, GalvanWorkbenchRecipeType pRecipe) {
            // Writes the count so m_8005_ can size its list before reading the ingredients and the
            // output that follow.
            pBuffer.writeInt(pRecipe.inputItems.size());

            for(Ingredient ingredient : pRecipe.inputItems){
                ingredient.m_43923_(pBuffer);
            }
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
        //PACKET BUFFER END
    }
}
