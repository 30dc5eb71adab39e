/*
 * Sends the launcher to its home screen on every click through LauncherHelper.goHome; the stored
 * launcher field is not read there.
 */
package app.launcher.listeners;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;

public class LauncherClickListener implements View.OnClickListener {
  public final Launcher launcher;

  public LauncherClickListener(Launcher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void onClick(View v) {
    Launcher instance = Launcher.instance;
    LauncherHelper.goHome();
  }
}
