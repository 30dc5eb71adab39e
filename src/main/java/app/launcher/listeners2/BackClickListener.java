/*
 * Back-arrow click handler for settings: it sends the launcher home, then sets both bar colours to
 * 00000000.
 */
package app.launcher.listeners2;

import android.view.View;

import app.callback.LauncherHelper;

public class BackClickListener implements View.OnClickListener {
    public BackClickListener(SettingsView l) {
    }

    @Override
    public void onClick(View v) {
        LauncherHelper.goHome();
        LauncherHelper.setBarColors("00000000", "00000000");
    }
}
