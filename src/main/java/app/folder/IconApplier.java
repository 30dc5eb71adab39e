/*
 * Replaces an icon view's configured app with that app's first child, marked as an ICON tile with
 * the view's icon number and saved, then shows the launcher's pager again and returns home.
 */
package app.folder;

import android.view.ViewGroup;

import com.lwsipl.coollauncher.Launcher;

import java.util.HashMap;

import app.callback.LauncherHelper;
import app.callback.SharedState;
import app.database.AppDatabaseHelper;
import app.math.AppIconView;
import model.AppInfo;

public class IconApplier {

    /**
     * Does nothing when the view, its configured app or the app's children are null, or when the
     * children list is empty.
     */
    public static void applyIcon(AppIconView iconView) {
        if(iconView == null || iconView.getConfiguredApp() == null) return;
        if(iconView.getConfiguredApp().children == null || iconView.getConfiguredApp().children.size() <= 0) return;

        AppInfo child = iconView.getConfiguredApp().children.get(0);
        HashMap<String, Integer> iconCache = SharedState.badgeCounts;

        child.tileType = "ICON";
        child.iconNo = iconView.getIconNum();

        // Saved with its folder id, so the folder's rows are deleted; the id is cleared in memory
        // only afterwards.
        AppDatabaseHelper.instance.updateApp(child, child.folderId);
        child.folderId = null;
        // From here on the view holds the child, no longer the parent app.
        iconView.setConfiguredApp(child);

        Launcher launcher = Launcher.instance;
        ViewGroup overlayLayout = Launcher.instance.viewPager;
        if (overlayLayout != null) {
            overlayLayout.setVisibility(ViewGroup.VISIBLE);
        }
        LauncherHelper.goHome();
    }
}
