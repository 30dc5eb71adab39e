/*
 * Gives static access to the preferences and app loader held by the single instance, which must be
 * a ServiceLocatorImpl. Both getters throw RuntimeException until instance is set.
 */
package app.callback;

public abstract class ServiceLocator {
    public static ServiceLocator instance;

    public static LauncherPreferences getPreferences() {
        if (instance == null) {
            throw new RuntimeException("Setup has not been initialised!");
        }
        return ((ServiceLocatorImpl) instance).preferences;
    }

    public static AppListLoader getAppLoader() {
        if (instance == null) {
            throw new RuntimeException("Setup has not been initialised!");
        }
        return ((ServiceLocatorImpl) instance).appLoader;
    }
}
