/*
 * Built per cell and executed with one key. doInBackground parses the wallpaper number from the
 * key and returns the cached bitmap, or renders a WallpaperFactory view onto black in an ARGB_4444
 * bitmap and caches it. onPostExecute asks the adapter to rebind the cell whose number matches.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import app.pattern.WallpaperFactory;

import com.lwsipl.coollauncher.R;

import wallpaper.WallpaperAdapter;

/**
 * Renders the thumbnail of one wallpaper off the UI thread. The key is "<number>_wallpaper"; the
 * bitmap goes into BitmapCache under that key and the adapter rebinds that cell.
 */
public class ThumbnailLoader2 extends AsyncTask<String, Void, Bitmap> {
    public final WallpaperAdapter adapter;
    public final int width;
    public final int height;
    public final Context context;
    public final String colorHex;
    public int number;

    public ThumbnailLoader2(WallpaperAdapter adapter, int width, int height, Context context, Activity activity, String colorHex) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.context = context;
        this.colorHex = colorHex;
    }

    @Override
    protected Bitmap doInBackground(String... keys) {
        String key = keys[0];
        // For "12_wallpaper", indexOf('_') is 2, so number is 12.
        number = Integer.parseInt(key.substring(0, key.indexOf('_')));
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            // Same colour choice as the preview the cell opens.
            int colorIndex = LauncherPreferences.INSTANCE.getInt2(R.string.pref_key__wallpaper_color_index, 0);
            View view = WallpaperFactory.create(number, context, width, height, colorHex, colorIndex, true);
            // ARGB_4444 keeps four bits per channel, a quarter of the memory of ARGB_8888 at the
            // cost of smoother gradients.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            // The canvas is filled black first, so whatever the wallpaper view leaves transparent
            // shows as black.
            canvas.drawColor(Color.BLACK);
            view.draw(canvas);
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The cell is found by the position of number in wallpaperNumberList, and it reads the
        // bitmap from BitmapCache when it binds.
        adapter.notifyItemChanged(adapter.wallpaperNumberList.indexOf(number));
    }
}
