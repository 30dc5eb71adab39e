package app.pattern;

import android.graphics.Path;

/**
 * Line to y at x = c - a * b.
 */
public final class CapStrokes {

    public static void plotCap(float a, float b, float c, Path path, float y) {
        path.lineTo(c - a * b, y);
    }
}
