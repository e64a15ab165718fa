/*
 * Declares the mod's custom statistic ids through an Architectury deferred register and, in
 * init(), hooks each id into the game's statistics with a formatter. Two steps are needed in
 * order: STATS must have been registered with the game first, because init() reads each id through
 * its supplier's get().
 */
package com.tallezo.graveht.util;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;

public class HTStats {

    /**
     * Every entry uses the namespace "graveht", and its registry name matches the path of the
     * ResourceLocation it supplies.
     */
    public static final DeferredRegister<ResourceLocation> STATS = DeferredRegister.create("graveht", Registries.f_256887_);
    public static final RegistrySupplier<ResourceLocation> TRANSFORMED = STATS.register("times_successfully_transformed", () -> new ResourceLocation("graveht", "times_successfully_transformed"));
    public static final RegistrySupplier<ResourceLocation> TIME_TRANSFORMED = STATS.register("time_transformed", () -> new ResourceLocation("graveht", "time_transformed"));
    public static final RegistrySupplier<ResourceLocation> ULTIMATE = STATS.register("times_successfully_gone_ultimate", () -> new ResourceLocation("graveht", "times_successfully_gone_ultimate"));
    public static final RegistrySupplier<ResourceLocation> TIME_ULTIMATE = STATS.register("time_as_ultimate_form", () -> new ResourceLocation("graveht", "time_as_ultimate_form"));
    public static final RegistrySupplier<ResourceLocation> TIMES_DECOUPLED = STATS.register("times_successfully_decoupled", () -> new ResourceLocation("graveht", "times_successfully_decoupled"));
    public static final RegistrySupplier<ResourceLocation> KIX = STATS.register("times_successfully_used_omnikix", () -> new ResourceLocation("graveht", "times_successfully_used_omnikix"));
    public static final RegistrySupplier<ResourceLocation> TIME_KIX = STATS.register("time_with_omnikix_enabled", () -> new ResourceLocation("graveht", "time_with_omnikix_enabled"));
    public static final RegistrySupplier<ResourceLocation> MISTRANSFORM = STATS.register("times_mistransformed", () -> new ResourceLocation("graveht", "times_mistransformed"));

    /**
     * Passes each registered id to Stats.f_12988_ via m_12899_ together with a formatter. Of the
     * eight entries, the five counter-named ones use StatFormatter.f_12873_ and the three whose
     * names start with time use StatFormatter.f_12876_.
     */
    public static void init() {
        // A newly added statistic needs both a supplier above and a line here, with the formatter
        // chosen to match the counter or time pattern shown.
        Stats.f_12988_.m_12899_(TRANSFORMED.get(), StatFormatter.f_12873_);
        Stats.f_12988_.m_12899_(TIME_TRANSFORMED.get(), StatFormatter.f_12876_);
        Stats.f_12988_.m_12899_(ULTIMATE.get(), StatFormatter.f_12873_);
        Stats.f_12988_.m_12899_(TIME_ULTIMATE.get(), StatFormatter.f_12876_);
        Stats.f_12988_.m_12899_(TIMES_DECOUPLED.get(), StatFormatter.f_12873_);
        Stats.f_12988_.m_12899_(KIX.get(), StatFormatter.f_12873_);
        Stats.f_12988_.m_12899_(TIME_KIX.get(), StatFormatter.f_12876_);
        Stats.f_12988_.m_12899_(MISTRANSFORM.get(), StatFormatter.f_12873_);
    }
}
