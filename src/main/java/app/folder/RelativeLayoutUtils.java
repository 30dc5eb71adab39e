/*
 * Gives a RelativeLayout new RelativeLayout.LayoutParams with the given width and height,
 * replacing its current params.
 */
package app.folder;

import android.widget.RelativeLayout;

public final class RelativeLayoutUtils {
    public static void setLayoutSize(int sizeWidth, int sizeHeight, RelativeLayout linearlayout){
        linearlayout.setLayoutParams(new RelativeLayout.LayoutParams(sizeWidth, sizeHeight));
    }
}
