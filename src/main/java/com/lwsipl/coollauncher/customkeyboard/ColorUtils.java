/*
 * Turns a hex string into a colour int by appending it to the caller's builder, which keeps the
 * appended text afterwards; an unparsable result makes Color.parseColor throw
 * IllegalArgumentException.
 */
package com.lwsipl.coollauncher.customkeyboard;

import android.graphics.Color;

/**
 * Appends a bare hex colour to a prefix such as "#" and parses the result: ("#", "FFFF00") gives
 * the colour int of "#FFFF00".
 */
public final class ColorUtils {

    public static int appendColor(StringBuilder str, String hex) {
        str.append(hex);
        return Color.parseColor(str.toString());
    }

    public static int buildColor(StringBuilder str, String hex) {
        return appendColor(str, hex);
    }
}
