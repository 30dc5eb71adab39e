/*
 * Handles the OK label of a message box. It empties and hides the preview overlay if there is one,
 * then goes home and resets both bar colors.
 */
package wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

import app.callback.LauncherHelper;

public class DismissClickListener implements View.OnClickListener {
  public final WallpaperPreview preview;

  public DismissClickListener(WallpaperPreview preview) {
    this.preview = preview;
  }

  @Override
  public void onClick(View view) {
    RelativeLayout overlay = preview.overlay;
    if (overlay != null) {
      overlay.removeAllViews();
      preview.overlay.setVisibility(View.GONE);
    }
    LauncherHelper.goHome();
    LauncherHelper.setBarColors("00000000", "00000000");
  }
}
