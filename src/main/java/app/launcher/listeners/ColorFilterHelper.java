/*
 * Tints an ImageView with a color parsed from the builder's contents after colorHex is appended to
 * them.
 */
package app.launcher.listeners;

import android.graphics.Color;
import android.widget.ImageView;

public final class ColorFilterHelper {

  public static void applyColorFilter(StringBuilder builder, String colorHex, ImageView view) {

    builder.append(colorHex);

    // The whole builder is parsed, so "#" followed by "FF0000" gives "#FF0000"; text
    // Color.parseColor rejects throws IllegalArgumentException, and the builder keeps the appended
    // text.
    int color = Color.parseColor(builder.toString());

    view.setColorFilter(color);
  }
}
