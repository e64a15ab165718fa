/*
 * Declares an empty class in the mixin package, with no members.
 */
package com.tallezo.graveht.mixin;

public class testMixin {
}
