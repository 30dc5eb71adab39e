package app.callback;

import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.Launcher;

public abstract class LayoutProvider {

    /**
     * Captured at construction, so later theme changes are not seen. Launcher.instance must be
     * non-null.
     */
    public String themeName = Launcher.instance.themeName;

    public LayoutProvider() {
    }

    public abstract RelativeLayout createLayout(RelativeLayout mainLayout);
}
