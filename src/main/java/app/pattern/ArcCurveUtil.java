package app.pattern;

import android.graphics.Path;

/**
 * Lines to x at a percentage of a length, measured from the top or up from d.
 */
public final class ArcCurveUtil {

    /**
     * Line to x at a * b / c.
     */
    public static void arcCurve(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    /**
     * Line to x at d - a * b / c.
     */
    public static void appendFromBottom(float a, float b, float c, float d, Path path, float x) {
        path.lineTo(x, d - a * b / c);
    }
}
