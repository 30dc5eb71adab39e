/*
 * Plain data holder for apps and home tiles; folder tiles carry their apps in children.
 */
package model;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One installed app, or one home tile (an app icon or a folder holding apps).
 */
public class AppInfo {
    public int iconNo;
    public String appName;
    public String packageName;
    public String activityName;
    public String tileType;
    public String folderId;
    public List<AppInfo> children;
    public Drawable icon;
    public int badgeCount;
    public boolean locked;
    public boolean hidden;

    /**
     * Leaves every field at its default: null references, zero counts, not locked and not hidden.
     */
    public AppInfo() {
    }

    public AppInfo(int iconNo, String appName, String packageName, String activityName, String tileType, String folderId, List<AppInfo> children) {
        this.iconNo = iconNo;
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.tileType = tileType;
        this.folderId = folderId;
        this.children = children;
    }

    /**
     * The key that hidden, locked and cached entries use: activity##package.
     */
    public String getKey() {
        // Activity "Main" in package "p" gives "Main##p", and a null part appears as the text
        // null.
        return activityName + "##" + packageName;
    }

    public String getActivityPackageName() {
        // Returns the same key as getKey.
        return getKey();
    }
}
