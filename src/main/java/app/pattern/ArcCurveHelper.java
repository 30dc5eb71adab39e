package app.pattern;

import android.graphics.Path;

/**
 * Line to x at c - a / b, e.g. a unit over 6 above the bottom edge.
 */
public final class ArcCurveHelper {

    public static void lineTo(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    public static void plotCurve(float a, float b, float c, Path path, float x) {
        lineTo(a, b, c, path, x);
    }

    public static void appendCurve(float a, float b, float c, Path path, float x) {
        lineTo(a, b, c, path, x);
    }

    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        lineTo(a, b, c, path, x);
    }

    public static void lineToBottomEdge(float a, float b, float c, Path path, float x) {
        lineTo(a, b, c, path, x);
    }
}
