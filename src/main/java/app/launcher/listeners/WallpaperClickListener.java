/*
 * Each click builds a new WallpaperPicker page, shows it under the "WALLPAPER" tag and then
 * refreshes the status bar style; the Launcher argument is not kept.
 */
package app.launcher.listeners;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;
import wallpaper.WallpaperPicker;

public class WallpaperClickListener implements View.OnClickListener {


    public WallpaperClickListener(Launcher launcher){

    }

    @Override
    public void onClick(View v) {
        LauncherHelper.showView(new WallpaperPicker().buildPage(),"WALLPAPER");
        LauncherHelper.updateStatusBarStyle();


    }
}
