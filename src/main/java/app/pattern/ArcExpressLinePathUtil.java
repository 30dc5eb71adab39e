package app.pattern;

import android.graphics.Path;

/**
 * Line to x at d - a * b / c.
 */
public final class ArcExpressLinePathUtil {

    public static void arcExpressLinePath(float a, float b, float c, float d, Path path, float x) {
        path.lineTo(x, d - a * b / c);
    }
}
