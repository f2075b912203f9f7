/*
 * Routes SDK log messages through a lazily created shared instance. The static helpers map to
 * levels 1, 2, 4, 8 and 16, and the banner is written at 32. Each entry goes to e.a, and goes to
 * the instance's file logger only when d.a.a accepts c.b and the level. The first write on a new
 * instance first emits a one-time banner with the SDK version.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class f {
    public static f instance = null;
    private static boolean bannerPending = false;
    /**
     * Built once at class load, so the directory returned by c() is fixed, and every instance's
     * file logger shares it.
     */
    protected static final b fileSettings = new b(c(), c.m, c.g, c.h, c.c, c.i, 10, c.e, c.n);
    protected a fileLogger = new a(f.fileSettings);

    /**
     * Lazily creates the shared instance; creating it also sets bannerPending, so the next write
     * logs the SDK banner once.
     */
    public static f a() {
        if (instance == null) {
            synchronized (f.class) {
                if (instance == null) {
                    instance = new f();
                    bannerPending = true;
                }
            }
        }
        return instance;
    }

    private f() {
    }

    protected void a(int logType, String tag, String msg, Throwable exception) {
        // On the first write, log the environment string together with the SDK version once
        if (bannerPending) {
            String sdkMsg = com.tencent.open.utils.d.b();
            if (!TextUtils.isEmpty(sdkMsg)) {
                String banner = sdkMsg + " SDK_VERSION:3.3.0.lite";
                // With no file logger the method returns here, which drops both the banner and the
                // current message.
                if (fileLogger == null) {
                    return;
                }
                e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", banner, null);
                fileLogger.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", banner, null);
                bannerPending = false;
            }
        }
        e.a.b(logType, Thread.currentThread(), System.currentTimeMillis(), tag, msg, exception);
        if (d.a.a(c.b, logType)) {
            a fileHandler = this.fileLogger;
            if (fileHandler == null) {
                return;
            }
            fileHandler.b(logType, Thread.currentThread(), System.currentTimeMillis(), tag, msg, exception);
        }
    }

    public static final void a(String tag, String msg) {
        a().a(1, tag, msg, null);
    }

    public static final void b(String tag, String msg) {
        a().a(2, tag, msg, null);
    }

    public static final void a(String tag, String msg, Throwable t) {
        a().a(2, tag, msg, t);
    }

    public static final void c(String tag, String msg) {
        a().a(4, tag, msg, null);
    }

    public static final void d(String tag, String msg) {
        a().a(8, tag, msg, null);
    }

    public static final void e(String tag, String msg) {
        a().a(16, tag, msg, null);
    }

    public static final void b(String tag, String msg, Throwable e) {
        a().a(16, tag, msg, e);
    }

    /**
     * If no instance exists, a() creates one just to release it. Afterwards instance is null, so
     * the next log call builds a new one with a fresh file logger and banner.
     */
    public static void b() {
        synchronized (f.class) {
            a().d();
            if (instance != null) {
                instance = null;
            }
        }
    }

    protected static File c() {
        File logDir;
        String logPath = c.d;
        boolean sdcardAvailable = false;
        try {
            d.c policy = d.b.b();
            // External storage is used only when d.b.b() gives a non-null result whose c() exceeds
            // c.f. Any error is printed and the directory falls back to
            // com.tencent.open.utils.d.c().
            if (policy != null && policy.c() > c.f) {
                sdcardAvailable = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (sdcardAvailable) {
            logDir = new File(Environment.getExternalStorageDirectory(), logPath);
        } else {
            logDir = new File(com.tencent.open.utils.d.c(), logPath);
        }
        return logDir;
    }

    protected void d() {
        a fileHandler = this.fileLogger;
        if (fileHandler != null) {
            fileHandler.a();
            this.fileLogger.b();
            // Nulling the field makes later writes on this instance return early instead of using
            // the released logger.
            this.fileLogger = null;
        }
    }
}
