package app.pattern;

import android.graphics.Path;

/**
 * Line to x at d + a * b / c.
 */
public final class PathOffsetUtil {

    public static void offsetLineTo(float a, float b, float c, float d, Path path, float x) {
        path.lineTo(x, d + a * b / c);
    }
}
