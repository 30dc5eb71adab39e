package app.math;

import com.lwsipl.coollauncher.Launcher;

import java.util.List;

import app.callback.ServiceLocator;
import model.AppInfo;

/**
 * The folder icon's load: on a worker thread it finds the icons of the folder's apps that the
 * folder draws, then asks the UI thread to redraw the folder icon.
 */
public final class FolderIconLoader implements Runnable {
    public final AppIconView view;

    public FolderIconLoader(AppIconView appIconView) {
        this.view = appIconView;
    }

    @Override
    public final void run() {
        AppIconView v = this.view;
        List<AppInfo> children = v.configuredApp.children;
        // The folder icon draws its first four apps only; the cache is tried before a load.
        for (int i = 0; i < children.size() && i < 4; i++) {
            AppInfo child = children.get(i);
            if (child.packageName != null && child.activityName != null) {
                child.icon = ServiceLocator.getAppLoader().getCachedIcon(child.packageName, child.activityName);
                if (child.icon == null) {
                    child.icon = ServiceLocator.getAppLoader().loadIcon(v.context, child.activityName, child.packageName, null, null);
                }
            }
        }
        Launcher.instance.runOnUiThread(new ViewRedrawAction(v));
    }
}
