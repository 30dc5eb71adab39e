/*
 * Builds an AppIconView, assigns the given config as its iconSpec, then calls updateLayout and
 * returns the view.
 */
package icons;

import android.content.Context;

import app.callback.GridConfig;
import app.math.AppIconView;

/**
 * Makes the view of one app or folder icon, sized and coloured by the given config.
 */
public class AppIconFactory {

    /**
     * The view starts in the grid layout; list callers switch it with setListType. iconStyle is the
     * launcher's icon style, and the one style there is draws every icon.
     */
    public static AppIconView createIconView(Context context, GridConfig config, int iconStyle) {
        AppIconView iconView = new AppIconView(context);
        iconView.iconSpec = config;
        iconView.updateLayout();
        return iconView;
    }
}
