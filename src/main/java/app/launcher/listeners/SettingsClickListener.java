/*
 * Each click builds a new ThemeColorPanel view, shows it under the "SETTING" tag and then
 * refreshes the status bar style; the Launcher argument is not kept.
 */
package app.launcher.listeners;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;
import themecolor.ThemeColorPanel;

public class SettingsClickListener implements View.OnClickListener {


    public SettingsClickListener(Launcher launcher){
    }

    @Override
    public void onClick(View v) {
        LauncherHelper.showView(new ThemeColorPanel().buildView(), "SETTING");
        LauncherHelper.updateStatusBarStyle();


    }
}
