/*
 * Reads and rewrites the recent-apps string held in preferences, where each entry is three
 * ##-separated fields ending in //. sync rebuilds the string, keeping only entries whose package
 * and activity appear in the app list. getRecentApps turns the string into AppInfo objects in
 * stored order. mergeRecentApps filters a caller's builder in place against a hidden set whose
 * keys put the activity first.
 */
package sync;

import java.util.HashSet;
import java.util.List;

import app.callback.LauncherPreferences;
import model.AppInfo;

/**
 * Keeps the recent apps (label##package##activity entries ending in "//") in step with the apps.
 */
public class AppListSync {
    /** Drops the recent entries whose app is no longer in apps. */
    public static void sync(List<AppInfo> apps, LauncherPreferences prefs) {
        String recentApps = prefs.getRecentApps();
        if (recentApps == null) {
            return;
        }
        HashSet<String> installed = new HashSet<>();
        for (AppInfo app : apps) {
            // The key is package##activity, matching parts[1] and parts[2] of a stored entry.
            installed.add(app.packageName + "##" + app.activityName);
        }
        StringBuilder kept = new StringBuilder();
        for (String entry : recentApps.split("//")) {
            String[] parts = entry.split("##");
            // Entries that don't split into exactly three fields are dropped along with
            // uninstalled ones.
            if (parts.length == 3 && installed.contains(parts[1] + "##" + parts[2])) {
                kept.append(entry).append("//");
            }
        }
        // When nothing survives, an empty string is written rather than null.
        prefs.setRecentApps(kept.toString());
    }

    /** The recent apps, last launched first; the stored labels are Base64, decoded here. */
    public static List<AppInfo> getRecentApps(android.content.Context context, LauncherPreferences prefs) {
        List<AppInfo> recent = new java.util.ArrayList<>();
        String recentApps = prefs.getRecentApps();
        if (recentApps == null) {
            return recent;
        }
        for (String entry : recentApps.split("//")) {
            String[] parts = entry.split("##");
            if (parts.length == 3) {
                AppInfo app = new AppInfo();
                // Flag 0 is Base64.DEFAULT, and the decoded bytes become a String in the platform
                // charset.
                app.appName = new String(android.util.Base64.decode(parts[0], 0));
                app.packageName = parts[1];
                app.activityName = parts[2];
                recent.add(app);
            }
        }
        return recent;
    }

    /**
     * Drops from the rebuilt recent entries in builder every app whose activity##package key is
     * hidden, and those keys from kept (the keys the builder lists).
     */
    public static void mergeRecentApps(HashSet<String> kept, StringBuilder builder, HashSet<String> hidden) {
        String[] entries = builder.toString().split("//");
        builder.setLength(0);
        for (String entry : entries) {
            String[] parts = entry.split("##");
            // Hidden keys are activity##package, the reverse of the entry's field order, so the
            // fields are swapped to build the lookup.
            if (parts.length == 3 && hidden.contains(parts[2] + "##" + parts[1])) {
                kept.remove(parts[2] + "##" + parts[1]);
            } else if (!entry.isEmpty()) {
                builder.append(entry).append("//");
            }
        }
    }
}
