/*
 * Asks the package manager for every activity that answers MAIN with the LAUNCHER category and
 * turns each into an ICON tile with its label, package and class. It sorts the tiles by label,
 * numbers them, saves them through AppDatabaseHelper and returns them.
 */
package app.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.database.AppDatabaseHelper;
import model.AppInfo;

/**
 * The first home layout: the installed apps by label, one icon tile each, saved so that later
 * changes to a tile can be written over it.
 */
public class AppLoader {
    public List<AppInfo> loadInstalledApps(Context context, LauncherPreferences prefs) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            AppInfo app = new AppInfo();
            app.appName = info.loadLabel(pm).toString();
            app.packageName = info.activityInfo.packageName;
            app.activityName = info.activityInfo.name;
            app.tileType = "ICON";
            apps.add(app);
        }
        // Sorting comes before numbering, so iconNo equals the position in label order: the first
        // label gets 0, the next 1.
        Collections.sort(apps, LauncherHelper.labelComparator);
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).iconNo = i;
        }
        // An empty query saves nothing, and the empty list is returned.
        if (!apps.isEmpty()) {
            AppDatabaseHelper.instance.saveApps(apps, context, prefs);
        }
        return apps;
    }
}
