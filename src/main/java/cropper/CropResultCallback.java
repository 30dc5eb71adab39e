/*
 * Handles two kinds of activity result for a CropImageActivity, chosen by kind. Kind 0 expects a
 * Uri. Any other kind expects a Boolean and, when it is true, uses the activity's D Uri instead.
 * Either path then stores a non-null Uri in z and loads it into B, or calls A() when the Uri is
 * null.
 */
package cropper;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropResultCallback implements ActivityResultCallback {
  public final int kind;
  public final CropImageActivity activity;

  public CropResultCallback(CropImageActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object result) {
    switch (kind) {
      case 0: {
        CropImageActivity activity = this.activity;
        Uri uri = (Uri) result;
        int requestId = CropImageActivity.G;
        x3.e_2.e(activity, "this$0");
        if (uri == null) {
          activity.A();
        } else {
          activity.z = uri;
          CropImageView view = activity.B;
          // B may be unset here; the Uri is still recorded in z even when nothing is loaded.
          if (view != null) {
            view.setImageUriAsync(uri);
          }
        }
        break;
      }
      default: {
        CropImageActivity activity = this.activity;
        Boolean granted = (Boolean) result;
        int requestId = CropImageActivity.G;
        x3.e_2.e(activity, "this$0");
        x3.e_2.d(granted, "it");
        // A false result does nothing at all: A() is not called and z is left unchanged.
        if (granted) {
          Uri uri = activity.D;
          if (uri == null) {
            activity.A();
          } else {
            activity.z = uri;
            CropImageView view = activity.B;
            if (view != null) {
              view.setImageUriAsync(uri);
            }
          }
        }
      }
    }
  }
}
