/*
 * Stand-in for jaeger's StatusBarUtil: colours the status bar.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.WindowManager;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Sets exactly this colour, unlike jaeger's setColor, which first darkens it by a default
        // alpha.
        activity.getWindow().setStatusBarColor(color);
    }
}
