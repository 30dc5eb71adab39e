package app.pattern;

import android.graphics.Canvas;

/**
 * Draws a small dot of the view at x, a * b / c.
 */
public final class DotPlacer {

    public static void place(int a, int b, int c, WaveView view, int x, Canvas canvas) {
        view.drawSmallDot(x, a * b / c, canvas);
    }
}
