/*
 * Extends path to x at value times scale above startY, since screen y grows downward.
 */
package app.graphics;

import android.graphics.Path;

public final class LinePathDown {

    public static void plotDescending(float value, float scale, float startY, Path path, float x) {
        float vy = startY - (value * scale);
        path.lineTo(x, vy);
    }
}
