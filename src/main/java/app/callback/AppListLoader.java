/*
 * Loads launchable activities off the main thread, caches an icon for each and hands the sorted,
 * non-hidden list to up to two listeners. reloadApps or refreshApps starts an AppLoadTask. Its
 * onPreExecute resets its own lists, its doInBackground reads hidden apps from AppDatabaseHelper
 * and fills iconCache and visibleApps, and its onPostExecute publishes that list into apps and
 * filteredApps before calling appListener and then drawerListener. Because the loader is shared
 * through getInstance, iconCache and the published lists form one store for the process: it is
 * filled from the worker thread and read through getCachedIcon.
 */
package app.callback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.UserHandle;
import android.util.DisplayMetrics;
import android.util.Log;

import app.database.AppDatabaseHelper;
import model.AppInfo;
import app.model.AppLoader;

import com.lwsipl.coollauncher.Launcher;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AppListLoader {
    /**
     * Set by getInstance on first use; the constructor does not register itself here.
     */
    public static AppListLoader instance;

    public final PackageManager packageManager;

    /**
     * The latest started task; reloadApps and refreshApps read its status to decide whether to
     * cancel it before starting another.
     */
    public AsyncTask loadTask;
    /**
     * Null until the first task completes; after that it is the same list object as filteredApps.
     */
    public List<AppInfo> apps;
    public final Context context;
    /**
     * Keyed by AppInfo.getKey(). Entries are added for hidden apps too and are never removed in
     * this class, so an icon stays cached until the process ends.
     */
    public final HashMap<String, Drawable> iconCache = new HashMap<String, Drawable>();
    public List<AppInfo> filteredApps = new ArrayList<AppInfo>();

    public AppListCallback appListener;
    public AppListCallback drawerListener;

    /**
     * The first caller's context is kept for the life of the process; contexts passed on later
     * calls are ignored.
     */
    public static AppListLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AppListLoader(context);
        }
        return instance;
    }

    public AppListLoader(Context context) {
        new ArrayList<>();
        new ArrayList<>();
        this.context = context;
        packageManager = context.getPackageManager();
    }

    /**
     * Tries the icon pack first, then resolves the explicit package/class component and loads that
     * activity's icon. When the component no longer resolves, or any step throws, it returns the
     * platform default app icon instead.
     */
    public Drawable loadIcon(Context context, String className, String packageName, PackageManager mgr, ResolveInfo info) {
        Drawable dr = null;
        try {
            dr = IconPackState.getIcon(context, packageName, className);
            if (dr == null) {
                PackageManager manager = context.getPackageManager();
                Intent i = new Intent();
                i.setComponent(new ComponentName(packageName, className));
                ResolveInfo resolved = manager.resolveActivity(i, 0);
                if (resolved != null) {
                    dr = resolved.activityInfo.loadIcon(manager);
                } else {
                    dr = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
                }
            }
        } catch (Exception e) {
            dr = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return dr;
    }

    public Drawable getCachedIcon(String packageName, String className) {
        Drawable icon = null;
        // The key format is "class##package", e.g. "com.example.Main##com.example". A missing
        // entry and a stored null both return null, so callers need their own fallback.
        String key = className + "##" + packageName;
        if (iconCache.get(key) != null) {
            icon = (Drawable) iconCache.get(key);
        }
        return icon;
    }


    /**
     * One load run. Results stay in this task's fields until onPostExecute copies them to the
     * outer loader, so a cancelled run publishes nothing.
     */
    public class AppLoadTask extends AsyncTask {

        public long t = 0;
        public List<AppInfo> allApps;
        public List<AppInfo> visibleApps;
        public AppLoader iconPack;

        @Override
        public void onPreExecute() {
            // Start time for the duration logged in onPostExecute.
            t = System.currentTimeMillis();
            allApps = new ArrayList<AppInfo>();
            visibleApps = new ArrayList<AppInfo>();
            iconPack = new AppLoader();
            LauncherPreferences lp = LauncherPreferences.INSTANCE;
            if (!lp.getIconPackXmlName().equals("ios_appfilter")) {
            }
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            iconPack.load(context);
            Intent mainIntent;
            // A null set means no app is hidden. Entries use the same "class##package" form that
            // the checks below build.
            HashSet<String> hiddenApps = AppDatabaseHelper.instance.loadHiddenApps();
            // From API 26, activities are listed per user profile through LauncherApps, so apps in
            // every profile of the user are included. Older levels query only MAIN/LAUNCHER
            // activities through the PackageManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LauncherApps l = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                List<UserHandle> profiles = l.getProfiles();
                String name;
                String cls;
                String appName;
                for (UserHandle userHandle : profiles) {
                    List<LauncherActivityInfo> list = l.getActivityList(null, userHandle);
                    for (LauncherActivityInfo info : list) {
                        try {
                            name = info.getComponentName().getPackageName();
                            cls = info.getName();
                            appName = info.getLabel().toString();
                            // Unlabelled apps sort to the end
                            appName = appName.isEmpty() ? "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss" : appName;
                            AppInfo appInfo = new AppInfo();
                            appInfo.appName = appName;
                            appInfo.packageName = name;
                            appInfo.activityName = cls;
                            Drawable dr = IconPackState.getIcon(context, name, cls);
                            if (dr == null) {
                                // DENSITY_DEVICE_STABLE asks for the icon at the device's stable
                                // density rather than the current display override.
                                dr = info.getIcon(DisplayMetrics.DENSITY_DEVICE_STABLE);
                            }
                            // The icon is cached before the hidden check, so hidden apps can still
                            // be looked up through getCachedIcon.
                            iconCache.put(appInfo.getKey(), dr);
                            if (hiddenApps == null || !hiddenApps.contains(cls + "##" + name)) {
                                visibleApps.add(appInfo);
                            }
                        } catch (Exception e) {
                            // An exception for one activity drops only that entry; the rest of the
                            // list still loads.
                            continue;
                        }
                    }
                }
            } else {
                mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);
                String name;
                String cls;
                String appName;
                for (ResolveInfo info : list) {
                    try {
                        name = info.activityInfo.packageName;
                        cls = info.activityInfo.name;
                        appName = info.activityInfo.loadLabel(packageManager).toString();
                        // Unlabelled apps sort to the end
                        appName = appName.isEmpty() ? "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss" : appName;
                        AppInfo appInfo = new AppInfo();
                        appInfo.appName = appName;
                        appInfo.packageName = name;
                        appInfo.activityName = cls;
                        Drawable dr = IconPackState.getIcon(context, name, cls);
                        if (dr == null) {
                            dr = info.activityInfo.loadIcon(packageManager);
                        }
                        iconCache.put(appInfo.getKey(), dr);
                        if (hiddenApps == null || !hiddenApps.contains(cls + "##" + name)) {
                            visibleApps.add(appInfo);
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
            // Sorting uses the default-locale Collator, so order follows language rules rather
            // than raw character codes. For example, "apple" sorts before "Banana" even though 'B'
            // (66) is below 'a' (97). A new Collator is fetched for every comparison.
            Collections.sort(visibleApps, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    AppInfo one = (AppInfo) lhs;
                    AppInfo two = (AppInfo) rhs;
                    Collator collator = Collator.getInstance();
                    return collator.compare(one.appName, two.appName);
                }
            });
            // The result travels through visibleApps, not through this return value.
            return null;
        }

        @Override
        public void onCancelled() {
            // AsyncTask skips onPostExecute after a cancel, so once the lists are dropped here
            // nothing from this run reaches apps.
            allApps = null;
            visibleApps = null;
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object o) {
            // If the launcher activity is destroyed, the new list is discarded and apps and
            // filteredApps keep their previous values.
            if (Launcher.instance.isDestroyed()) {
                return;
            }
            // Both fields point at one list object, so a change made through either shows in the
            // other until something reassigns filteredApps.
            apps = visibleApps;
            filteredApps = visibleApps;
            if (appListener != null) {
                // appListener is notified before drawerListener. Both receive the same list, and
                // their return values are ignored.
                appListener.onAppsLoaded(apps);
            }
            if (drawerListener != null) {
                drawerListener.onAppsLoaded(apps);
            }

            super.onPostExecute(o);
            long duration = System.currentTimeMillis() - t;
            Log.d("APP_LOADING_TIME", duration + " ");
        }
    }

    public void reloadApps() {
        // A new task starts when none exists or the last one finished. A running task is cancelled
        // with cancel(false), which does not interrupt its doInBackground, so it may keep writing
        // iconCache while the new task waits its turn on the default serial executor. While the
        // last task is still PENDING, nothing happens.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new AppLoadTask().execute();
        } else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(false);
            loadTask = new AppLoadTask().execute();
        }
    }

    /**
     * Takes exactly the same steps as reloadApps.
     */
    public void refreshApps() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new AppLoadTask().execute();
        } else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(false);
            loadTask = new AppLoadTask().execute();
        }
    }
}
