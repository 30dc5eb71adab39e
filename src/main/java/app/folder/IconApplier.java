package app.folder;

import android.view.ViewGroup;

import com.lwsipl.coollauncher.Launcher;

import java.util.HashMap;

import app.callback.LauncherHelper;
import app.callback.SharedState;
import app.database.AppDatabaseHelper;
import app.math.AppIconView;
import app.model.AppInfo;

public class IconApplier {

    /**
     * Only the first entry of the configured app changes: it becomes an ICON entry carrying the
     * view's icon number.
     */
    public static void applyIcon(AppIconView iconView) {
        if(iconView == null || iconView.getConfiguredApp() == null) return;
        if(iconView.getConfiguredApp().apps == null || iconView.getConfiguredApp().apps.size() <= 0) return;

        AppInfo child = iconView.getConfiguredApp().apps.get(0);
        HashMap<String, Integer> iconCache = SharedState.iconCache;

        child.type = "ICON";
        child.iconNumber = iconView.getIconNum();

        // Saved with its current label, which is cleared in memory only afterwards.
        AppDatabaseHelper.instance.updateApp(child, child.label);
        child.label = null;
        iconView.setConfiguredApp(child);

        Launcher launcher = Launcher.instance;
        ViewGroup overlayLayout = Launcher.homeView.overlayLayout;
        if (overlayLayout != null) {
            overlayLayout.setVisibility(ViewGroup.VISIBLE);
        }
        LauncherHelper.refresh();
    }
}
