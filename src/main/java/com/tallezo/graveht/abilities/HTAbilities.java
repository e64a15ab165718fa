/*
 * Registers every custom ability of the "graveht" mod in one deferred register keyed to
 * Palladium's ability registry. Each static field pairs a string id with a constructor reference,
 * and the resulting supplier is the handle other code uses to reach the registered ability. The
 * first group covers the omnitrix controls: timer, master control, slot and playlist cycling,
 * transforming and its reverse, the enhanced forms, coupling, locking, randomizing, scanning and
 * effects, plus a test ability. The second group holds the alien-specific powers. Nothing is built
 * when the class loads; the constructors are only stored until the register creates the entries.
 */
package com.tallezo.graveht.abilities;

import com.tallezo.graveht.abilities.aliens.CloneAbility;
import com.tallezo.graveht.abilities.aliens.IcePlacementAbility;
import com.tallezo.graveht.abilities.aliens.LavaAOEAbility;
import com.tallezo.graveht.abilities.aliens.ParticleWaveAbility;
import com.tallezo.graveht.abilities.aliens.PetroPlacementAbility;
import com.tallezo.graveht.abilities.aliens.SonarosianCloneAbility;
import com.tallezo.graveht.abilities.aliens.arburian.LockWASDAbility;
import com.tallezo.graveht.abilities.aliens.arburian.RollPropertyAbility;
import com.tallezo.graveht.abilities.aliens.arburian.TornadoAbility;
import com.tallezo.graveht.abilities.omnitrix.MasterControlAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniBadgeTintAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniCoupleAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniDeKixAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniDePrismAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniDeUltimateAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniDecoupleAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniDetransformAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniFirstPlaylistAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniKixAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniPlaylistCycleAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniPrismAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniProtoObtainAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniQCTransformAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniRandomAlienAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniRandomizerSetAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniRelockAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniScanningAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniTimerSetAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniTransformAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniTransformationParticleAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniUltimateAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniUnlockAbility;
import com.tallezo.graveht.abilities.omnitrix.OmnitrixTimerAbility;
import com.tallezo.graveht.abilities.omnitrix.core.OmniCoreCoupleAbility;
import com.tallezo.graveht.abilities.omnitrix.core.OmniCoreDecoupleAbility;

import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class HTAbilities {
    /**
     * The "graveht" namespace given here prefixes every id below, so "omnitrix_timer" becomes
     * graveht:omnitrix_timer. Only the string passed to register forms the id; the Java field
     * names can be renamed without changing any registry key.
     */
    public static final DeferredRegister<Ability> ABILITIES = DeferredRegister.create("graveht", Ability.REGISTRY);

    /**
     * The constructor reference is kept, not called, so each ability object is created once when
     * the register fills the registry, not while this class initializes.
     */
    public static final RegistrySupplier<Ability> OMNITIMER = ABILITIES.register("omnitrix_timer", OmnitrixTimerAbility::new);
    public static final RegistrySupplier<Ability> OMNIMC = ABILITIES.register("omnitrix_master_control", MasterControlAbility::new);
    public static final RegistrySupplier<Ability> OMNICYCLE = ABILITIES.register("omnitrix_cycle", OmniSlotCycleAbility::new);
    public static final RegistrySupplier<Ability> OMNIPCYCLE = ABILITIES.register("omnitrix_cycle_playlist", OmniPlaylistCycleAbility::new);
    /**
     * Several omnitrix abilities come in forward and reverse pairs: transform/detransform,
     * ultimate/deultimate, kix/dekix, prismatic/deprismatic and coupling/decoupling. Each half of
     * a pair is a separate class with its own id.
     */
    public static final RegistrySupplier<Ability> OMNITRANSFORM = ABILITIES.register("omnitrix_transform", OmniTransformAbility::new);
    public static final RegistrySupplier<Ability> OMNIDETRANSFORM = ABILITIES.register("omnitrix_detransform", OmniDetransformAbility::new);
    public static final RegistrySupplier<Ability> OMNIPLAYLIST = ABILITIES.register("omnitrix_playlist_set", OmniFirstPlaylistAbility::new);
    public static final RegistrySupplier<Ability> OMNIULTIMATE = ABILITIES.register("omnitrix_ultimate", OmniUltimateAbility::new);
    public static final RegistrySupplier<Ability> OMNIDEULTIMATE = ABILITIES.register("omnitrix_deultimate", OmniDeUltimateAbility::new);
    public static final RegistrySupplier<Ability> OMNIKIX = ABILITIES.register("omnitrix_kix", OmniKixAbility::new);
    public static final RegistrySupplier<Ability> OMNIDEKIX = ABILITIES.register("omnitrix_dekix", OmniDeKixAbility::new);
    public static final RegistrySupplier<Ability> OMNIPRISM = ABILITIES.register("omnitrix_prismatic", OmniPrismAbility::new);
    public static final RegistrySupplier<Ability> OMNIDEPRISM = ABILITIES.register("omnitrix_deprismatic", OmniDePrismAbility::new);
    public static final RegistrySupplier<Ability> OMNICOUPLE = ABILITIES.register("omnitrix_coupling", OmniCoupleAbility::new);
    public static final RegistrySupplier<Ability> OMNIDECOUPLE = ABILITIES.register("omnitrix_decoupling", OmniDecoupleAbility::new);
    /**
     * Core coupling and decoupling use classes from the omnitrix.core package, separate from the
     * coupling pair above, and register under their own distinct ids.
     */
    public static final RegistrySupplier<Ability> OMNICORECOUPLE = ABILITIES.register("omnitrix_core_coupling", OmniCoreCoupleAbility::new);
    public static final RegistrySupplier<Ability> OMNICOREDECOUPLE = ABILITIES.register("omnitrix_core_decoupling", OmniCoreDecoupleAbility::new);
    public static final RegistrySupplier<Ability> OMNIUNLOCK = ABILITIES.register("omnitrix_unlock", OmniUnlockAbility::new);
    public static final RegistrySupplier<Ability> OMNIRELOCK = ABILITIES.register("omnitrix_relock", OmniRelockAbility::new);
    public static final RegistrySupplier<Ability> OMNITIMERSET = ABILITIES.register("omnitrix_timerset", OmniTimerSetAbility::new);
    public static final RegistrySupplier<Ability> OMNIRANDOMALIEN = ABILITIES.register("omnitrix_random_alien", OmniRandomAlienAbility::new);
    public static final RegistrySupplier<Ability> OMNIRANDOMSET = ABILITIES.register("omnitrix_randomizer_set", OmniRandomizerSetAbility::new);
    public static final RegistrySupplier<Ability> OMNIQCTFORM = ABILITIES.register("omnitrix_qc_transform", OmniQCTransformAbility::new);
    public static final RegistrySupplier<Ability> OMNIPROTOOBTAIN = ABILITIES.register("omnitrix_proto_obtainment", OmniProtoObtainAbility::new);
    public static final RegistrySupplier<Ability> OMNITINT = ABILITIES.register("omnitrix_badge_tint", OmniBadgeTintAbility::new);
    public static final RegistrySupplier<Ability> OMNISCAN = ABILITIES.register("omnitrix_scanning", OmniScanningAbility::new);
    public static final RegistrySupplier<Ability> OMNIEFFECTTRANSFORM = ABILITIES.register("omnitrix_transform_effect", OmniTransformationParticleAbility::new);
    /**
     * Registered under "herotime_test" even though the class is TestAbility, so data that refers
     * to this ability must use that string.
     */
    public static final RegistrySupplier<Ability> TEST = ABILITIES.register("herotime_test", TestAbility::new);

    //Hero Time aliens abilities
    public static final RegistrySupplier<Ability> CANNONBOLTROLL = ABILITIES.register("arburian_roll", RollPropertyAbility::new);
    /**
     * The Arburian roll, tornado and WASD lock abilities come from the arburian subpackage. Their
     * ids start with "arburian_" or are generic ("lock_wasd"), not tied to an alien's display
     * name.
     */
    public static final RegistrySupplier<Ability> CANNONBOLTSPIN = ABILITIES.register("arburian_tornado", TornadoAbility::new);
    public static final RegistrySupplier<Ability> LOCKWASD = ABILITIES.register("lock_wasd", LockWASDAbility::new);
    /**
     * The lowercase field names clone and Sclone are only Java handles; the registered ids are
     * "splixson_clone" and "sonarosian_clone".
     */
    public static final RegistrySupplier<Ability> clone = ABILITIES.register("splixson_clone", CloneAbility::new);
    public static final RegistrySupplier<Ability> Sclone = ABILITIES.register("sonarosian_clone", SonarosianCloneAbility::new);
    public static final RegistrySupplier<Ability> LAVAAOE = ABILITIES.register("lava_aoe", LavaAOEAbility::new);
    public static final RegistrySupplier<Ability> PETROPATH = ABILITIES.register("petro_path", PetroPlacementAbility::new);
    public static final RegistrySupplier<Ability> ICEPATH = ABILITIES.register("ice_path", IcePlacementAbility::new);
    /**
     * The constant name SHOCKWAVEPARTICLE differs from its id "particle_wave"; lookups by id must
     * use the string.
     */
    public static final RegistrySupplier<Ability> SHOCKWAVEPARTICLE = ABILITIES.register("particle_wave", ParticleWaveAbility::new);

    /**
     * Empty on purpose: calling it forces this class to initialize, which runs every static field
     * above and so queues all the register calls before the register is used.
     */
    public static void init() {
    }
}
