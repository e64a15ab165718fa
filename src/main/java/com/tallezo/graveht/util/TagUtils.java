package com.tallezo.graveht.util;

import java.util.Arrays;

/**
 * Tag lookups on an entity's tag set, passed in as m_19880_().toArray().
 */
public final class TagUtils {
    /**
     * True when any element equals tag.
     */
    public static boolean ContainsTag(Object[] tags, String tag) {
        return Arrays.asList(tags).contains(tag);
    }
}
