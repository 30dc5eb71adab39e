/*
 * Receives each finished app list; AppListLoader ignores the returned boolean.
 */
package app.callback;

import model.AppInfo;

import java.util.List;

public interface AppListCallback {

    boolean onAppsLoaded(List<AppInfo> apps);
}
