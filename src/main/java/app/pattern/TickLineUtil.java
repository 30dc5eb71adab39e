package app.pattern;

import android.graphics.Path;

/**
 * Line to x at a * b / c.
 */
public final class TickLineUtil {

    public static void lineTo(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }
}
