package app.launcher.listeners2;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The "make default launcher" banner: opens the system's default-home settings, where this app
 * can be picked as the home screen.
 */
public class MakeDefaultLauncherClickListener implements View.OnClickListener {
    public final SettingsView owner;

    public MakeDefaultLauncherClickListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
