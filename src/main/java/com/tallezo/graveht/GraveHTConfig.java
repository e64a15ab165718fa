/*
 * Builds the common config spec that GraveHT registers with Forge and keeps handles to its values
 * in static fields.
 */
package com.tallezo.graveht;

import net.minecraftforge.common.ForgeConfigSpec;

public class GraveHTConfig {
    public static class Common
    {
        public static ForgeConfigSpec.BooleanValue SHOW_ACCURATE_PLAYLISTS;
        public static ForgeConfigSpec.BooleanValue PYRO_TRANSFORM;
        public static ForgeConfigSpec.BooleanValue PYRO_RANDOMIZE;
        public static ForgeConfigSpec.BooleanValue PYRO_UNLOCK;
        public static ForgeConfigSpec.BooleanValue PYRO_KIX;
        public static ForgeConfigSpec.BooleanValue PYRO_ULT;
        public static ForgeConfigSpec.BooleanValue PYRO_ENHANCE;

        public static ForgeConfigSpec generateConfig()
        {
            ForgeConfigSpec.Builder configBuilder = new ForgeConfigSpec.Builder();

            // The dotted path places the key show_accurate_playlists in an omnitrix section, with
            // a default of false.
            SHOW_ACCURATE_PLAYLISTS = configBuilder.define("omnitrix.show_accurate_playlists", false);


            // build is called after every define, so the spec contains each of them.
            return configBuilder.build();
        }

    }
}
