/*
 * applyAlpha, concat and prefixColor all delegate to withAlpha, a plain string join. Nothing
 * checks either part, so ("#", "FF0000") gives "#FF0000".
 */
package app.util;

/**
 * Puts an alpha prefix such as "#4D" in front of a bare hex colour: ("#4D", "FFFF00") gives
 * "#4DFFFF00".
 */
public final class ColorUtil {

    public static String withAlpha(String prefix, String hex) {
        return prefix + hex;
    }

    public static String applyAlpha(String prefix, String hex) {
        return withAlpha(prefix, hex);
    }

    public static String concat(String prefix, String hex) {
        return withAlpha(prefix, hex);
    }

    public static String prefixColor(String prefix, String hex) {
        return withAlpha(prefix, hex);
    }
}
