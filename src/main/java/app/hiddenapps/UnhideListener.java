package app.hiddenapps;

import android.view.View;

/**
 * "Unhide" in the long-press menu: closes the menu and saves the hidden apps without this one
 * (saveHiddenApps consumes pendingKey).
 */
public class UnhideListener implements View.OnClickListener {

    public final HiddenAppsPage page;
    public final String pkg;
    public final String activityName;

    public UnhideListener(HiddenAppsPage page, String pkg, String activityName) {
        this.page = page;
        this.pkg = pkg;
        this.activityName = activityName;
    }

    @Override
    public void onClick(View v) {
        HiddenAppsPage.removeLayout(page, page.searchLayout);
        page.pendingKey = activityName + "##" + pkg;
        page.saveHiddenApps();
    }
}
