package app.pattern;

import android.graphics.Path;

/**
 * Line to x at c - a / b.
 */
public final class SlopeWaveBuilder {

    public static void addWave(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    public static void extend(float a, float b, float c, Path path, float x) {
        addWave(a, b, c, path, x);
    }
}
