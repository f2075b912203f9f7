/*
 * Stand-in for the QQ open SDK's console logger: writes to android.util.Log by level
 * (1 verbose, 2 debug, 4 info, 8 warn, 16 error, 32 the banner).
 */
package com.tencent.open.a;

import android.util.Log;

public final class e {
    public static final e a = new e();

    private e() {
    }

    public void b(int level, Thread thread, long time, String tag, String msg, Throwable t) {
        String line = "[" + thread.getName() + "] " + msg;
        if (level == 1) {
            Log.v(tag, line, t);
        } else if (level == 2) {
            Log.d(tag, line, t);
        } else if (level == 8) {
            Log.w(tag, line, t);
        } else if (level == 16) {
            Log.e(tag, line, t);
        } else {
            Log.i(tag, line, t);
        }
    }
}
