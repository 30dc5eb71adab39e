// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi: there is no Play-services
// connection here, so a write reaches nothing and gives no task.
package com.google.android.gms.common.api;

import android.content.Context;

import app.playservices.RemoteCallHelper;
import app.tasks.Task;

public class GoogleApi<O> {
    /**
     * Keeps none of its arguments, unlike the real GoogleApi.
     */
    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
    }

    public <T> Task<T> doBestEffortWrite(RemoteCallHelper call) {
        return null;
    }

    public static class Settings {
        public static final Settings c = new Settings();
    }
}
