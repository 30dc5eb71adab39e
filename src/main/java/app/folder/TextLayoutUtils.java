/*
 * Gives a TextView new RelativeLayout.LayoutParams with the given width and height, replacing its
 * current params.
 */
package app.folder;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextLayoutUtils {
    public static void setLayoutSize(int sizeWidth, int sizeHeight, TextView textview) {
        textview.setLayoutParams(new RelativeLayout.LayoutParams(sizeWidth, sizeHeight));
    }
}
