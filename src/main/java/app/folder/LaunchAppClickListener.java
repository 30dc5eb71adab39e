/*
 * On click, passes the item's package name to LauncherHelper.openAppSettings, calls goHome, and
 * makes the launcher's viewPager visible again when SharedState.folderView is set.
 */
package app.folder;

import android.view.View;
import android.view.ViewGroup;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;
import app.callback.SharedState;
import app.math.AppIconView;

public class LaunchAppClickListener implements View.OnClickListener {

    public final AppIconView item;

    public LaunchAppClickListener(FolderPopup folderPopup, AppIconView appIconView) {
        item = appIconView;
    }

    @Override
    public void onClick(View view) {
        // getConfiguredApp() is dereferenced directly, so the item must have an app configured.
        LauncherHelper.openAppSettings(item.getConfiguredApp().packageName);
        LauncherHelper.goHome();
        // The content layout is shown again only when SharedState.folderView is set and the layout
        // exists.
        if (SharedState.folderView != null) {
            // Read from the launcher singleton at click time, not stored by the listener.
            ViewGroup layout = Launcher.instance.viewPager;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
