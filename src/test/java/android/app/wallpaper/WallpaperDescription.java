package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its methods, and
 * the SDK 35 runtime lacks it, so WallpaperManager could not load. Nothing uses it.
 */
public final class WallpaperDescription {
}
