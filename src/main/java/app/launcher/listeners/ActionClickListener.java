/*
 * Opens the settings screen through LauncherHelper on every click; the Launcher passed to the
 * constructor is not kept.
 */
package app.launcher.listeners;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;

public class ActionClickListener implements View.OnClickListener {



    public ActionClickListener(Launcher launcher){

    }

    @Override
    public void onClick(View v) {
        LauncherHelper.showSettingsScreen();
    }
}
