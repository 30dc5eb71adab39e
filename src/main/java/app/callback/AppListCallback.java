package app.callback;

import app.model.AppInfo;

import java.util.List;

public interface AppListCallback {

    /**
     * AppListLoader passes its apps list and ignores the returned value.
     */
    boolean onAppsLoaded(List<AppInfo> apps);
}
