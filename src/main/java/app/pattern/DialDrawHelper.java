/*
 * Scales x by startX over y with integer division, subtracts that from startY, and passes the
 * result to the wave view's small-dot drawing.
 */
package app.pattern;

import android.graphics.Canvas;

public final class DialDrawHelper {
    public static void drawScaled(
        int x,
        int startX,
        int y,
        int startY,
        WaveView waveView,
        int baseColor,
        Canvas canvas
    ) {
        int value = x * startX / y;
        int scaledY = startY - value;
        waveView.drawSmallDot(baseColor, scaledY, canvas);
    }
}
