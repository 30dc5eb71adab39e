/*
 * Resolves materialThemeOverlay from the view attributes and default style, and builds a wrapper
 * only when that id is non-zero and differs from the context's own theme. android:theme takes
 * priority over app:theme, and the chosen style is forced over the overlay; if no overlay applies,
 * the same context is returned.
 */
package app.themeutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lwsipl.coollauncher.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Wraps the context with the materialThemeOverlay given in the attributes and then
 * re-applies any android:theme or app:theme attribute on top of it.
 */
public class ThemeOverlayUtils {

    /**
     * Order matters: index 0 is read as android:theme and index 1 as app:theme.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] overlayAttrs = {
           R.attr.materialThemeOverlay
    };

    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr,
                defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Skips wrapping when the context already uses this overlay, so repeated inflation does
        // not stack the same overlay twice.
        boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !wrapped) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlayId);
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = a.getResourceId(0, 0);
            int appThemeId = a.getResourceId(1, 0);
            a.recycle();
            int usedThemeId = (themeId != 0) ? themeId : appThemeId;
            if (usedThemeId != 0) {
                // force=true lets the view's own theme values override those from the overlay.
                wrapper.getTheme().applyStyle(usedThemeId, true);
            }
            return wrapper;
        }
        return context;
    }
}
