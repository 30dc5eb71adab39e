package app.launcher.listeners2;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;
import app.pages.AppDrawerPage;

/**
 * The reset dialog's "yes": closes the dialog, writes the default icon, font, theme colour and
 * wallpaper settings, and builds the home again with them.
 */
public class RemoveFirstOverlayListener implements View.OnClickListener {
    public final SettingsView owner;

    public RemoveFirstOverlayListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.rootLayout3.removeView(owner.fifthOverlay);
        owner.fifthOverlay = null;
        LauncherHelper.resetIconSettings(new AppDrawerPage(Launcher.instance, Launcher.instance, owner.prefs));
        Launcher.instance.restartHome();
    }
}
