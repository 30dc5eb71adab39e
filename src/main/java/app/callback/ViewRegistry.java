/*
 * A plain holder of home views. Its fields stay null until assigned. register is its only method,
 * and it collects views that implement FontListener into a list created on first use.
 */
package app.callback;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.allapps.AllAppsView;
import app.clock.BatteryView;
import app.clock.DateClockView;
import app.font.FontListener;
import app.math.AppItemHost;
import app.theme.ThemeListener;

/**
 * The live views of the home that follow a change of theme colour, font or language.
 */
public class ViewRegistry {
    public DateClockView dateView;
    public BatteryView batteryView;
    public List<ThemeListener> weatherViews;
    public List<FontListener> fontListeners;
    public List<AppItemHost> iconViews;
    public AllAppsView appListView;

    /** Keeps a view that shows text, so that a font or colour change reaches it. */
    public void register(View view) {
        // A view that is not a FontListener is ignored. Registering the same view twice adds it
        // twice.
        if (view instanceof FontListener) {
            if (fontListeners == null) {
                fontListeners = new ArrayList<>();
            }
            fontListeners.add((FontListener) view);
        }
    }
}
