package app.pattern;

import android.graphics.Path;

/**
 * Move to x at c - a / b.
 */
public final class SawToothWaveBuilder {

    public static void begin(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a / b);
    }
}
