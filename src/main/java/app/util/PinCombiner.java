/*
 * A plain join in argument order: "1", "2", "3", "4" give "1234".
 */
package app.util;

/**
 * Joins the four typed PIN digits into one PIN string.
 */
public final class PinCombiner {

    public static String combine(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
