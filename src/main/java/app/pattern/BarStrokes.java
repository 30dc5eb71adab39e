package app.pattern;

import android.graphics.Path;

/**
 * Move to x at c + a / b.
 */
public final class BarStrokes {

    public static void start(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a / b);
    }

    public static void startBar(float a, float b, float c, Path path, float x) {
        start(a, b, c, path, x);
    }

    public static void moveToScaled(float a, float b, float c, Path path, float x) {
        start(a, b, c, path, x);
    }
}
