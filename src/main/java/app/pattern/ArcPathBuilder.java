package app.pattern;

import android.graphics.Path;

/**
 * Move to x at a * b / c (a percentage of a length).
 */
public final class ArcPathBuilder {

    public static void moveToScaled(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }

    public static void moveToFraction(float a, float b, float c, Path path, float x) {
        moveToScaled(a, b, c, path, x);
    }
}
