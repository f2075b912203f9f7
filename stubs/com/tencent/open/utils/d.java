/*
 * Stand-in for the QQ open SDK's environment helper, as read by com.tencent.open.a.f.
 */
package com.tencent.open.utils;

import android.os.Build;

import java.io.File;

public final class d {
    private d() {
    }

    /** The device and system, logged once with the SDK version. */
    public static String b() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /** The app's temporary folder, used for logs when external storage can't be. */
    public static File c() {
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
