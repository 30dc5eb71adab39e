/*
 * Click handler that calls Launcher.instance.goBack and then LauncherHelper.goHome; the page
 * passed to the constructor is not used.
 */
package app.iconbar;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;

public class LauncherClickListener implements View.OnClickListener {
    public LauncherClickListener(IconPackPage page) {}

    @Override
    public void onClick(View view) {
        Launcher.instance.goBack();
        LauncherHelper.goHome();
    }
}
