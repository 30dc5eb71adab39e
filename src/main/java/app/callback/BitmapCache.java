/*
 * A lazily created singleton wrapping an LruCache. init must run before get or put, because cache
 * stays null until then. initialize and getBitmap are plain aliases.
 */
package app.callback;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Shared in-memory cache of preview thumbnails (keys such as "7_wallpaper" or "7_keyboard"),
 * limited to an eighth of the heap.
 */
public class BitmapCache {
    public static BitmapCache instance;
    public LruCache<String, Bitmap> cache;

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Starts an empty cache: each picker that opens renders its thumbnails in the colours saved now.
     */
    public void init() {
        // Sizes are counted in kilobytes. With a 256 MB heap, maxKb is 262144 and the limit is
        // 32768, while a 500x300 ARGB_8888 bitmap of 600000 bytes weighs 585, so about 56 of them
        // fit.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public void initialize() {
        init();
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
