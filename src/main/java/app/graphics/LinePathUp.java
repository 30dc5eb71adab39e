/*
 * Extends path to x at value times scale below startY, since screen y grows downward.
 */
package app.graphics;

import android.graphics.Path;

public final class LinePathUp {

    public static void plotAscending(float value, float scale, float startY, Path path, float x) {
        float vy = startY + (value * scale);
        path.lineTo(x, vy);
    }
}
