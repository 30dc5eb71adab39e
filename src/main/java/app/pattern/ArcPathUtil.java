package app.pattern;

import android.graphics.Path;

/**
 * Line to x at c + a / b.
 */
public final class ArcPathUtil {

    public static void appendArc(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }

    public static void arcPath(float a, float b, float c, Path path, float x) {
        appendArc(a, b, c, path, x);
    }

    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        appendArc(a, b, c, path, x);
    }

    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        appendArc(a, b, c, path, x);
    }
}
