/*
 * Tap handler that opens settings for the tapped app's package, then returns the launcher home;
 * the factory argument is not kept.
 */
package app.tiles;

import android.view.View;

import app.callback.LauncherHelper;
import app.math.AppIconView;

public class UninstallClickListener implements View.OnClickListener {
    public final AppIconView appInfo;

    public UninstallClickListener(AppTileFactory appTileFactory, AppIconView appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        LauncherHelper.openAppSettings(appInfo.getPkgName());
        LauncherHelper.goHome();
    }
}
