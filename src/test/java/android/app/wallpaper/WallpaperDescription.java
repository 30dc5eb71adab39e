package android.app.wallpaper;

/**
 * Stands in for the SDK 36 class that Robolectric's ShadowWallpaperManager names in its members;
 * the SDK 35 android-all jar lacks it, so WallpaperManager could not load in tests.
 */
public final class WallpaperDescription {
}
