/*
 * Handles a tap on the preview's status button. If the previewed number equals the saved one, it
 * shows an already-applied message box on the overlay. Otherwise it starts the preview's
 * background apply task.
 */
package wallpaper;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.R;

public class ApplyClickListener implements View.OnClickListener {
  public final WallpaperPreview preview;
  public final Context context;

  public ApplyClickListener(WallpaperPreview preview, Context context) {
    this.preview = preview;
    this.context = context;
  }

  @Override
  public void onClick(View view) {
    if (preview.appliedNumber == preview.wallpaperNumber) {
      // Clears any earlier box first, so only one message shows at a time.
      preview.overlay.removeAllViews();
      preview.overlay.setVisibility(View.VISIBLE);
      RelativeLayout messageBox = WallpaperPreview.buildMessageBox(preview, context.getString(R.string.already_applied_wall));
      preview.overlay.addView(messageBox);
    } else {
      preview.new ApplyWallpaperTask().execute();
    }
  }
}
