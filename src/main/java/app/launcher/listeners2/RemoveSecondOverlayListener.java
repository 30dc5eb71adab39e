package app.launcher.listeners2;

import android.view.View;

/**
 * The reset dialog's scrim and its "no": close that dialog.
 */
public class RemoveSecondOverlayListener implements View.OnClickListener {
    public final SettingsView owner;

    public RemoveSecondOverlayListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.fifthOverlay);
        owner.fifthOverlay = null;
    }
}
