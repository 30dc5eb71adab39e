/*
 * Adds a line to (x, y) on the path, then returns offset1 - offset2 + offset3.
 */
package app.pattern;

import android.graphics.Path;

public final class PathLineHelper {

    public static int lineToOffset(Path path, float x, float y, int offset1, int offset2, int offset3) {
        path.lineTo(x, y);
        return offset1 - offset2 + offset3;
    }
}
