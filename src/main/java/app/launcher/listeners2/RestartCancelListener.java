package app.launcher.listeners2;

import android.view.View;

/**
 * The restart dialog's "no": closes that dialog.
 */
public class RestartCancelListener implements View.OnClickListener {
    public final SettingsView owner;

    public RestartCancelListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.fourthOverlay);
        owner.fourthOverlay = null;
    }
}
