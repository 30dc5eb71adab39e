/*
 * Sets a TextView's text to the string resource resId, resolved through the launcher's resources.
 */
package app.launcher.listeners;

import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;

public final class LauncherTextHelper {

  public static void setTextFromResource(Launcher launcher, int resId, TextView targetView) {
    String text = launcher.getResources().getString(resId);
    targetView.setText(text);
  }
}
