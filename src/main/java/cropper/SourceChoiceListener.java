package cropper;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

/**
 * Dialog click listener that passes the picked image source to the callback: the first item
 * means camera, any other item the gallery.
 */
public final class SourceChoiceListener implements DialogInterface.OnClickListener {
  public final d6.l_2 callback;

  public SourceChoiceListener(d6.l_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    d6.l_2 callback = this.callback;
    int requestId = CropImageActivity.G;
    x3.e_2.e(callback, "$openSource");
    callback.g(which == 0 ? CropImageActivity.a_2.CAMERA : CropImageActivity.a_2.GALLERY);
  }
}
