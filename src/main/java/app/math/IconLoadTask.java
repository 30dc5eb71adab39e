/*
 * Background job that loads one app icon through the app loader, stores it on the view's current
 * AppInfo, then posts a ViewRedrawTask to the launcher's UI thread. AppIconView.loadIcon creates
 * it when the icon cache misses, so the tile's redraw after such a miss comes from this post.
 */
package app.math;

import android.content.Context;

import com.lwsipl.coollauncher.Launcher;

import app.callback.ServiceLocator;

public final class IconLoadTask implements Runnable {
    public final AppIconView view;
    public final Context context;
    public final String activityName, packageName;

    @Override
    public final void run() {
        AppIconView v = this.view;
        Context ctx = this.context;
        String act = this.activityName;
        String pkg = this.packageName;

        v.configuredApp.icon = ServiceLocator.getAppLoader().loadIcon(ctx, act, pkg, null, null);
        Launcher current = Launcher.instance;
        // The redraw goes through runOnUiThread because Android views must be invalidated from the
        // UI thread, and this job runs on an executor thread.
        Launcher.instance.runOnUiThread(new ViewRedrawTask(v));
    }

    public IconLoadTask(AppIconView appIconView, Context context, String activityName, String packageName) {
        this.view = appIconView;
        this.context = context;
        this.activityName = activityName;
        this.packageName = packageName;
    }
}
