package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the SDK 35 jar
 * lacks; without it the shadow cannot load and WallpaperManager cannot start under SDK 35.
 */
public final class WallpaperDescription {
}
