package app.callback;

import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.Launcher;

public abstract class LayoutProvider {
    /** The icon theme of the home's app icons. */
    public static final int ICON_THEME_NUMBER = 0;

    /**
     * Captured at construction, so later theme changes are not seen. Launcher.instance must be
     * non-null.
     */
    public String themeName = Launcher.instance.themeName;

    public LayoutProvider() {
    }

    public abstract RelativeLayout createLayout(RelativeLayout mainLayout);
}
