/*
 * Operations a launcher tile view exposes for restyling, reloading its icon and badge, and reading
 * its app data. AppIconView implements it.
 */
package app.math;

import android.graphics.Typeface;

import model.AppInfo;

import java.util.List;

public interface AppItemHost {
    void applyTypeface(String fontName, int style, Typeface typeface);

    void reloadIcon();

    void refreshBadge();

    void setIconText(String text);

    String getActivityPackageName();

    List<AppInfo> getFolderList();

    int getIconNum();

    String getIconType();

    void setConfiguredApp(AppInfo app);
}
