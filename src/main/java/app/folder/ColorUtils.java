/*
 * Appends v to the given builder, parses the resulting text with Color.parseColor and sets that
 * color on paint.
 */
package app.folder;

import android.graphics.Color;
import android.graphics.Paint;

public final class ColorUtils {
    public static void appendColor(StringBuilder str, String v, Paint paint) {
        str.append(v);
        paint.setColor(Color.parseColor(str.toString()));
    }
}
