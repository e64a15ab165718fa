/*
 * Collects the condition serializers of this package in one deferred register under the graveht
 * namespace. Each entry is keyed by the id that JSON uses to pick that condition. Each condition's
 * getSerializer reads its matching supplier back from here. Renaming a key therefore changes the
 * JSON id, while the Java field names stay the same.
 */
package com.tallezo.graveht.conditions;

import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class HTConditions {
    /**
     * The register is bound to ConditionSerializer.REGISTRY with the graveht namespace, so a key
     * such as alien_level is addressed as graveht:alien_level.
     */
    public static final DeferredRegister<ConditionSerializer> CONDITIONS = DeferredRegister.create("graveht", ConditionSerializer.REGISTRY);

    /**
     * Each register call takes a constructor reference as a factory, which is why every field
     * holds a supplier rather than a serializer instance.
     */
    public static final RegistrySupplier<ConditionSerializer> LEVEL = CONDITIONS.register("alien_level", LevelCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> MAXLEVEL = CONDITIONS.register("is_alien_max", MaxLevelCondition.Serializer::new);

    public static final RegistrySupplier<ConditionSerializer> CANULT = CONDITIONS.register("can_ultimate", CanUltimateCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> CANKIX = CONDITIONS.register("can_kix", CanKixCondition.Serializer::new);

    /**
     * omnitrix_timed_in and omnitrix_timed_out compare the same timer pair with opposite tests,
     * while omnitrix_timer checks only the raw timer against a range.
     */
    public static final RegistrySupplier<ConditionSerializer> TIMEDIN = CONDITIONS.register("omnitrix_timed_in", TimedInCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> TIMEDOUT = CONDITIONS.register("omnitrix_timed_out", TimedoutCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> TIMER = CONDITIONS.register("omnitrix_timer", TimerCondition.Serializer::new);

    public static final RegistrySupplier<ConditionSerializer> AIP = CONDITIONS.register("omnitrix_alien_in_playlists", AlienInPlaylistCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> COUNT = CONDITIONS.register("omnitrix_alien_total", AlienCountCondition.Serializer::new);

    public static final RegistrySupplier<ConditionSerializer> MSTR = CONDITIONS.register("omnitrix_mastery", OmniMasteryCondition.Serializer::new);
}
