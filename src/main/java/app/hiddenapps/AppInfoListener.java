/*
 * A click first removes the page's searchLayout, then asks LauncherHelper to open settings for the
 * package stored at creation.
 */
package app.hiddenapps;

import android.view.View;

import app.callback.LauncherHelper;

/**
 * "App info" in the long-press menu: closes the menu and opens the system's app details screen.
 */
public class AppInfoListener implements View.OnClickListener {

    public final HiddenAppsPage page;
    public final String pkg;

    public AppInfoListener(HiddenAppsPage page, String pkg) {
        this.page = page;
        this.pkg = pkg;
    }

    @Override
    public void onClick(View v) {
        // The menu is removed before the settings screen opens, so it is gone when the user
        // returns.
        HiddenAppsPage.removeLayout(page, page.searchLayout);
        LauncherHelper.openAppSettings(pkg);
    }
}
