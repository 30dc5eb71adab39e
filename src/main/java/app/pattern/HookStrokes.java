package app.pattern;

import android.graphics.Path;

/**
 * Move to x at c + a * b.
 */
public final class HookStrokes {

    public static void start(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a * b);
    }

    public static void beginStroke(float a, float b, float c, Path path, float x) {
        start(a, b, c, path, x);
    }
}
