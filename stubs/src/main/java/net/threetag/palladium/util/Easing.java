// Stand-in for Palladium's net.threetag.palladium.util.Easing: easing curves mapping progress 0..1 to 0..1.
package net.threetag.palladium.util;

public enum Easing {
    INOUTBACK, INOUTCUBIC, INOUTQUAD, INOUTSINE, OUTBACK;

    private static final float BACK = 1.70158F;

    public float apply(float t) {
        return switch (this) {
            case INOUTQUAD -> t < 0.5F ? 2 * t * t : 1 - (float) Math.pow(-2 * t + 2, 2) / 2;
            case INOUTCUBIC -> t < 0.5F ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
            case INOUTSINE -> (float) -(Math.cos(Math.PI * t) - 1) / 2;
            case OUTBACK -> 1 + (BACK + 1) * (float) Math.pow(t - 1, 3) + BACK * (float) Math.pow(t - 1, 2);
            case INOUTBACK -> {
                float c = BACK * 1.525F;
                yield t < 0.5F
                        ? (float) (Math.pow(2 * t, 2) * ((c + 1) * 2 * t - c)) / 2
                        : (float) (Math.pow(2 * t - 2, 2) * ((c + 1) * (t * 2 - 2) + c) + 2) / 2;
            }
        };
    }
}
