package app.pattern;

import android.graphics.Path;

/**
 * Line to x at c + a / b.
 */
public final class ArcPathUp {

    public static void plotAscending(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }
}
