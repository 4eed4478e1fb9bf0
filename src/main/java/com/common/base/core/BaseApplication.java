package com.common.base.core;

import android.app.Application;

/**
 * The application, kept for code that registers application-wide callbacks.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
