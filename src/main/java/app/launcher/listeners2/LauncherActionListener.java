package app.launcher.listeners2;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

/**
 * The restart dialog's "yes": closes the dialog and builds the home again.
 */
public class LauncherActionListener implements View.OnClickListener {
    public final SettingsView owner;

    public LauncherActionListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.fourthOverlay);
        owner.fourthOverlay = null;
        Launcher.instance.restartHome();
    }
}
