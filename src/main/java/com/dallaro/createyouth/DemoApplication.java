/*
 * Stores itself in a static field during onCreate; getInstance returns null before that.
 */
package com.dallaro.createyouth;

import android.app.Application;

public class DemoApplication extends Application {
    private static DemoApplication instance;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
