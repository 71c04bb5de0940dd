/*
 * Stores the application Context in a static field during onCreate, so getAppContext returns null
 * until the Application has been created.
 */
package com.android.wanlink.app;

import android.app.Application;
import android.content.Context;

/**
 * description : 应用入口，保存全局 Context
 */
public class MyApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
