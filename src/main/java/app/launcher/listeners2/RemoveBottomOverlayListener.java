package app.launcher.listeners2;

import android.view.View;

/**
 * The reset dialog's "no": closes that dialog.
 */
public class RemoveBottomOverlayListener implements View.OnClickListener {
    public final SettingsView owner;

    public RemoveBottomOverlayListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.fifthOverlay);
        owner.fifthOverlay = null;
    }
}
