/*
 * Tap handler that only returns the launcher home; the factory argument is unused.
 */
package app.tiles;

import android.view.View;

import app.callback.LauncherHelper;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(AppTileFactory appTileFactory) {

    }

    @Override
    public void onClick(View v) {
        LauncherHelper.goHome();
    }
}
