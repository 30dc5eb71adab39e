package cropper;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog click listener that passes the picked image source to the callback: the first item
 * means camera, any other item the gallery.
 */
public final class SourceChoiceListener implements DialogInterface.OnClickListener {
  public final Function1 callback;

  public SourceChoiceListener(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Function1 callback = this.callback;
    Intrinsics.checkNotNullParameter(callback, "$openSource");
    callback.invoke(which == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
  }
}
