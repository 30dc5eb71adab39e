/*
 * Callback run once apps have loaded: it reloads the icon of every registered icon view and
 * refreshes the owner page's preview strip. It then rebuilds the owner's container, hides its
 * panel and clears applied.
 */
package app.iconbar;

import android.view.View;

import app.callback.AppListCallback;
import app.math.AppItemHost;

import com.lwsipl.coollauncher.Launcher;

import model.AppInfo;

import java.util.List;

public class IconsRefreshListener implements AppListCallback {
    public final IconPackPage owner;
    public IconsRefreshListener(IconPackPage page) {
        this.owner = page;
    }
    @Override
    public boolean onAppsLoaded(List<AppInfo> list) {
        List<AppItemHost> hosts = Launcher.viewRegistry.iconViews;
        if (hosts != null) {
            for (AppItemHost host : hosts) {
                host.reloadIcon();
            }
        }
        owner.host.setIcons(owner.getPreviewDrawables());
        if (owner.container != null) {
            owner.container.removeAllViews();
            // After removeAllViews the fixed indices 0, 1 and 2 keep the list, the color grid and
            // the installed packs in that order.
            owner.container.addView(owner.buildIconPackList(), 0);
            owner.container.addView(owner.buildColorGrid(), 1);
            owner.container.addView(owner.buildInstalledIconPacks(), 2);
        }
        owner.panel.setVisibility(View.GONE);
        owner.applied = false;
        return false;
    }
}
