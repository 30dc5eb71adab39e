package app.launcher.listeners2;

import android.view.View;

/**
 * The notification dialog's scrim: closes that dialog.
 */
public class NotificationOverlayClickListener implements View.OnClickListener {
    public final SettingsView owner;

    public NotificationOverlayClickListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.thirdOverlay);
        owner.thirdOverlay = null;
    }
}
