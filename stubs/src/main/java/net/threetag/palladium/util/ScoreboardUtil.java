// Stand-in for Palladium's net.threetag.palladium.util.ScoreboardUtil: scores per entity UUID and objective
// (setting a score creates the objective).
package net.threetag.palladium.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;

public class ScoreboardUtil {
    private static final Map<UUID, Map<String, Integer>> SCORES = new HashMap<>();

    public static int getScore(Entity entity, String objective) {
        return getScore(entity, objective, 0);
    }

    public static int getScore(Entity entity, String objective, int fallback) {
        return getScores(entity).getOrDefault(objective, fallback);
    }

    public static void setScore(Entity entity, String objective, int value) {
        SCORES.computeIfAbsent(entity.m_20148_(), k -> new LinkedHashMap<>()).put(objective, value);
    }

    public static void addScore(Entity entity, String objective, int delta) {
        setScore(entity, objective, getScore(entity, objective) + delta);
    }

    // plain: replaces the entity's scores (restore of a getScores snapshot)
    public static void setScores(Entity entity, Map<String, Integer> scores) {
        SCORES.put(entity.m_20148_(), new LinkedHashMap<>(scores));
    }

    // plain: the entity's scores by objective, in the order the objectives were first set
    public static Map<String, Integer> getScores(Entity entity) {
        return new LinkedHashMap<>(SCORES.getOrDefault(entity.m_20148_(), Map.of()));
    }
}
