package app.pattern;

import android.graphics.Path;

/**
 * Points at x with y = a * b / c, e.g. (height, 10, 100) for 10% of the height.
 */
public final class TickPathUtil {

    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    public static void lineToFraction(float a, float b, float c, Path path, float x) {
        lineToScaled(a, b, c, path, x);
    }

    public static void appendTick(float a, float b, float c, Path path, float x) {
        lineToScaled(a, b, c, path, x);
    }

    public static void moveTo(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }
}
