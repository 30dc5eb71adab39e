/*
 * Appends a color value to a caller-supplied prefix and applies the resulting string as the text
 * color.
 */
package app.allapps;

import android.graphics.Color;
import android.widget.TextView;

public final class TextColorHelper {

    public static void appendColorHex(StringBuilder builder, String colorHex, TextView textView) {
        builder.append(colorHex);
        // parseColor throws IllegalArgumentException on a malformed string; for example, "#"
        // followed by "FFFFFF" parses to white.
        textView.setTextColor(Color.parseColor(builder.toString()));
    }
}
