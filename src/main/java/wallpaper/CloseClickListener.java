/*
 * On a tap, asks the launcher to go back, which closes the preview screen.
 */
package wallpaper;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class CloseClickListener implements View.OnClickListener {

  public CloseClickListener(WallpaperPreview preview) {}

  @Override
  public void onClick(View view) {
    Launcher.instance.goBack();
  }
}
