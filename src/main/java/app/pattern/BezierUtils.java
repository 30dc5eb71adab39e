package app.pattern;

import android.graphics.Path;

/**
 * Move to x at a * b / c.
 */
public final class BezierUtils {

    public static void moveTo(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }
}
