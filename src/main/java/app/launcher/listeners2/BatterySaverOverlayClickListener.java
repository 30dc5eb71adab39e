package app.launcher.listeners2;

import android.view.View;

/**
 * The battery-saver dialog's scrim: closes that dialog.
 */
public class BatterySaverOverlayClickListener implements View.OnClickListener {
    public final SettingsView owner;

    public BatterySaverOverlayClickListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.secondOverlay);
        owner.secondOverlay = null;
    }
}
