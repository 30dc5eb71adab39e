package app.launcher.listeners2;

import android.view.View;

/**
 * The dark-mode dialog's scrim: closes that dialog.
 */
public class DarkModeOverlayClickListener implements View.OnClickListener {
    public final SettingsView owner;

    public DarkModeOverlayClickListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.firstOverlay);
        owner.firstOverlay = null;
    }
}
