/*
 * Stand-in for blankj utilcode's ActivityUtils (the served utilcode needs androidx): starts the
 * intent from the running application as a new task.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Intent intent) {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
