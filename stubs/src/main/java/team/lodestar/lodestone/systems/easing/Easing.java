// Stand-in for Lodestone's team.lodestar.lodestone.systems.easing.Easing: named easing curves (names only).
package team.lodestar.lodestone.systems.easing;

public enum Easing {
    QUAD_OUT, QUAD_IN_OUT, CUBIC_IN_OUT, EXPO_IN_OUT, SINE_IN
}
