/*
 * Holds the preferences and app list loader handed to its constructor; both are final and set only
 * once.
 */
package app.callback;

public class ServiceLocatorImpl extends ServiceLocator {
    public final LauncherPreferences preferences;
    public final AppListLoader appLoader;

    public ServiceLocatorImpl(LauncherPreferences preferences, AppListLoader appLoader) {
        this.preferences = preferences;
        this.appLoader = appLoader;
    }
}
