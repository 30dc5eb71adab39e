package app.pattern;

import android.graphics.Path;

/**
 * Line to x at c + a * b + d.
 */
public final class SegmentStrokes {

    public static void plotSegment(float a, float b, float c, float d, Path path, float x) {
        path.lineTo(x, c + a * b + d);
    }
}
