package app.launcher.listeners2;

import android.view.View;

/**
 * The restart dialog's scrim and its "no": close that dialog.
 */
public class RemoveOverlayListener implements View.OnClickListener {
    public final SettingsView owner;

    public RemoveOverlayListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.fourthOverlay);
        owner.fourthOverlay = null;
    }
}
