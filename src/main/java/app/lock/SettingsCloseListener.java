/*
 * On tap, saves the fragment's locked-app selection first, then leaves the screen with goBack,
 * then asks the launcher to refresh its apps.
 */
package app.lock;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class SettingsCloseListener implements View.OnClickListener {

    public final LockedAppsFragment owner;

    public SettingsCloseListener(LockedAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.saveLockedApps();
        Launcher.instance.goBack();
        Launcher.instance.refreshApps();
    }
}
