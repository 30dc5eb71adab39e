package android.app.wallpaper;

/**
 * Stands in for the Android 16 class of this name, missing from the SDK 35 runtime: Robolectric's
 * ShadowWallpaperManager names it in a method signature, so WallpaperManager can't load without it.
 */
public final class WallpaperDescription {
}
