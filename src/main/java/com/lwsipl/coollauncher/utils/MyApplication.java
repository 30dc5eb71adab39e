/*
 * Stores the application context in a static field when the process's Application starts.
 */
package com.lwsipl.coollauncher.utils;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
