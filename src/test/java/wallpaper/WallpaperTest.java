/*
 * Tests the wallpaper flow. openPicker long-presses the home page and taps the menu's Wallpaper
 * label to get the picker grid. Tapping a cell opens an APPLY_WALLPAPER preview, whose Apply sets
 * the system wallpaper and stores the design number and colour index in preferences. The system
 * wallpaper is read back through WallpaperManager's shadow. Thumbnails are cached in BitmapCache
 * under keys such as "1_wallpaper" and must follow the saved theme colour, and the gallery test
 * checks the cropper request and feeds a crop result back to the launcher.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.LauncherTestBase;
import com.lwsipl.coollauncher.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.callback.BitmapCache;
import app.callback.LauncherHelper;
import app.callback.MaskedPreview;
import app.callback.ServiceLocator;

/** The picker from the home menu, its thumbnails and preview, applying a design, and the gallery crop. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest extends LauncherTestBase {

    /** Opens the picker from the home long-press menu's Wallpaper item. */
    private RecyclerView openPicker() {
        homePage().performLongClick();
        launcher.wallpaperLabel.performClick();
        settle();
        // The picker is taken to be the first RecyclerView in the content container.
        return find(launcher.contentContainer, RecyclerView.class).get(0);
    }

    private void tapCell(RecyclerView grid, int position) {
        // The position must already be bound, or findViewHolderForAdapterPosition returns null and
        // this throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Every other pixel that is lit in the pure colour alone (a design drawn in FF0000 over black). */
    private static int pixelsIn(Bitmap bitmap, int colour) {
        int count = 0;
        // Sampling every other column and row reads a quarter of the pixels, so the thresholds
        // count sampled pixels only.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                int p = bitmap.getPixel(x, y) & 0xFFFFFF;
                // Alpha is dropped, and a nonzero pixel counts if it has no bit outside the
                // colour's channels: for FF0000, any (r, 0, 0) passes, while 0x800080 fails.
                if (p != 0 && (p & ~colour & 0xFFFFFF) == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    private Bitmap firstThumbnail(RecyclerView grid) {
        ViewGroup cell = (ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(findText(cell, "Wallpaper 1"));
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) cell.getChildAt(0)).getDrawable()).getBitmap();
        // The shown bitmap is the cached object itself, so the thumbnail comes from the cache.
        assertSame(BitmapCache.getInstance().get("1_wallpaper"), thumbnail);
        return thumbnail;
    }

    @Test
    public void pickerShowsThumbnailsInSavedColourAndTapOpensPreview() {
        launcher.preferences.putString2(R.string.pref_key__theme_color, "FF0000");
        // Index -1 selects the custom colour, so the thumbnails use the red theme colour stored
        // above.
        launcher.preferences.setWallpaperColorIndex(-1);
        RecyclerView grid = openPicker();
        assertEquals(129, grid.getAdapter().getItemCount());
        assertTrue(pixelsIn(firstThumbnail(grid), Color.RED) > 50);

        // Positions start at 0 and labels at 1, so cell 4 is Wallpaper 5.
        tapCell(grid, 4);
        assertEquals("APPLY_WALLPAPER", Launcher.screenStack.peek());
        assertNotNull(findText(launcher.contentContainer, "Wallpaper 5"));
        assertTrue(pixelsIn(find(launcher.contentContainer, MaskedPreview.class).get(0).bitmap, Color.RED) > 50);

        // A new saved colour: the picker opened again draws its thumbnails in it.
        LauncherHelper.goHome();
        launcher.preferences.putString2(R.string.pref_key__theme_color, "0000FF");
        // firstThumbnail requires the shown bitmap to be the cached one, so the cache entry itself
        // must now hold the blue drawing.
        Bitmap thumbnail = firstThumbnail(openPicker());
        assertTrue(pixelsIn(thumbnail, Color.BLUE) > 50);
        // No pure-red pixel may be left from the earlier colour.
        assertEquals(0, pixelsIn(thumbnail, Color.RED));
    }

    @Test
    public void applySetsWallpaperAtDisplaySizeAndStoresItThenSaysAlreadyApplied() {
        launcher.preferences.setWallpaperColorIndex(3);
        // Cell 6 is Wallpaper 7, which is the number expected in the preferences.
        tapCell(openPicker(), 6);
        click(launcher.contentContainer, "Apply");
        settle();
        assertNotNull(findText(launcher.contentContainer, "Wallpaper applied"));
        assertNotNull(findText(launcher.contentContainer, "Applied"));
        assertEquals(7, launcher.preferences.getWallpaperNumber());
        // The colour index set before opening is stored alongside the design number.
        assertEquals(3, launcher.preferences.getInt2(R.string.pref_key__wallpaper_color_index, 0));
        DisplayMetrics metrics = new DisplayMetrics();
        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(metrics.widthPixels, wallpaper.getWidth());
        // The wallpaper is as tall as the display's real height plus the status bar's height.
        assertEquals(metrics.heightPixels + LauncherHelper.getStatusBarHeight(), wallpaper.getHeight());

        findText(launcher.contentContainer, "OK").performClick();
        // OK dismisses the result and empties the screen stack.
        assertTrue(Launcher.screenStack.isEmpty());
        tapCell(openPicker(), 6);
        // After applying, the button reads Applied, and clicking it reports that the wallpaper is
        // already applied.
        click(launcher.contentContainer, "Applied");
        settle();
        assertNotNull(findText(launcher.contentContainer, "Already applied wall"));
    }

    @Test
    public void galleryRowStartsCropperAndCroppedImageBecomesWallpaper() throws Exception {
        // With activity checking on, Robolectric throws for any started activity that does not
        // resolve.
        shadowOf(launcher.getApplication()).checkActivities(true);
        openSettings();
        settle();
        click(launcher.contentContainer, "Select gallery");

        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        // The cropper's options are read from the request's extras under the cropper's keys.
        CropImageOptions options = request.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        DisplayMetrics metrics = new DisplayMetrics();
        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        assertEquals(CropImageView.Guidelines.ON, options.guidelines);
        assertEquals(metrics.widthPixels, options.aspectRatioX);
        // The aspect ratio is the display's real pixel size, and fixAspectRatio locks it.
        assertEquals(metrics.heightPixels, options.aspectRatioY);
        assertTrue(options.fixAspectRatio);

        // A solid blue 36x64 PNG in the cache directory is the cropped file that the result points
        // to.
        Bitmap cropped = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        File file = new File(launcher.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result's Uri points at the file; its other arguments are empty values.
        CropImage.ActivityResult result = new CropImage.ActivityResult(null, Uri.fromFile(file), null, new float[8], new Rect(), 0, new Rect(), 1);
        // receiveResult delivers the result to the launcher's onActivityResult for the earlier
        // request.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // A width of 36 shows the image is set at its cropped size, not scaled to the display.
        assertEquals(36, wallpaper.getWidth());
        assertEquals(Color.BLUE, wallpaper.getPixel(10, 10));
        // A wallpaper number of -1 is what is stored for a gallery image rather than a design.
        assertEquals(-1, ServiceLocator.getPreferences().getWallpaperNumber());
    }
}
