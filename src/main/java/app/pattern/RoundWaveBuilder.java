package app.pattern;

import android.graphics.Path;

/**
 * Line to x at c + a / b.
 */
public final class RoundWaveBuilder {

    public static void addWave(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }
}
