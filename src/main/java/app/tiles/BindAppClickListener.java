/*
 * Tap handler that builds the app-binding screen for the stored tile and shows it under the
 * "BIND_APP" tag.
 */
package app.tiles;

import android.view.View;

import app.callback.LauncherHelper;
import app.math.AppIconView;

public class BindAppClickListener implements View.OnClickListener {
    public final AppIconView appInfo;

    /**
     * The factory argument is not kept.
     */
    public BindAppClickListener(AppTileFactory appTileFactory, AppIconView appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        AppBindingFragment b = new AppBindingFragment();
        View ov = b.createView(appInfo,null);
        LauncherHelper.showView(ov,"BIND_APP");
    }
}
