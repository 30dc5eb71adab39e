package app.pattern;

import android.graphics.Path;

/**
 * Move to x at c - a / b.
 */
public final class LeftHookPathHelper {

    public static void moveTo(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a / b);
    }

    public static void startHook(float a, float b, float c, Path path, float x) {
        moveTo(a, b, c, path, x);
    }

    public static void moveToOffset(float a, float b, float c, Path path, float x) {
        moveTo(a, b, c, path, x);
    }
}
