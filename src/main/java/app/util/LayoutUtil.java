/*
 * Applies the three settings in the order params, gravity, orientation. A null layout throws
 * NullPointerException at the first call.
 */
package app.util;

import android.widget.LinearLayout;

/**
 * Sets a LinearLayout's params, gravity and orientation in one call.
 */
public final class LayoutUtil {

    public static void applyLayout(LinearLayout layout, LinearLayout.LayoutParams params, int gravity, int orientation) {
        layout.setLayoutParams(params);
        layout.setGravity(gravity);
        layout.setOrientation(orientation);
    }
}
