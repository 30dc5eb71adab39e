/*
 * Built per row and executed with one key. doInBackground takes the number before the underscore
 * and returns the cached bitmap, or draws the KeyboardFactory drawable into an RGB_565 bitmap and
 * caches it. onPostExecute then asks the adapter to rebind the matching row.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.lwsipl.coollauncher.customkeyboard.KeyboardFactory;

import keyboard.picker.KeyboardListAdapter;

/**
 * Renders the preview of one keyboard off the UI thread. The key is "<number>_keyboard"; the
 * bitmap goes into BitmapCache under that key and the adapter rebinds that row.
 */
public class ThumbnailLoader extends AsyncTask<String, Void, Bitmap> {
    public final KeyboardListAdapter adapter;
    public final int width;
    public final int height;
    public final String colorHex;
    public int number;

    public ThumbnailLoader(KeyboardListAdapter adapter, int width, int height, Context context, Activity activity, String colorHex) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
    }

    @Override
    protected Bitmap doInBackground(String... keys) {
        String key = keys[0];
        // For "7_keyboard", indexOf('_') is 1, so number is 7. A key without '_' makes
        // substring(0, -1) throw.
        number = Integer.parseInt(key.substring(0, key.indexOf('_')));
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            Drawable keyboard = KeyboardFactory.getKeyboard(number, colorHex);
            // RGB_565 has no alpha channel, so any transparent part of the drawable ends up black.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            keyboard.setBounds(0, 0, width, height);
            keyboard.draw(new Canvas(bitmap));
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The returned bitmap is not used here. The rebound row fetches it from BitmapCache by
        // key, and the row is found by the position of number in keyboardNumbers.
        adapter.notifyItemChanged(adapter.keyboardNumbers.indexOf(number));
    }
}
