// Stand-in for GraveCore's com.tallezo.gravecore.util.ColourMagic (the maker's core library): hex colour parsing.
package com.tallezo.gravecore.util;

import java.awt.Color;

public class ColourMagic {
    // "#rrggbb" -> opaque colour
    public static Color hex2Rgb(String hex) {
        return Color.decode(hex);
    }
}
