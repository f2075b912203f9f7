/*
 * Stand-in for the QQ open SDK's log settings, as read by the project's com.tencent.open.a.f.
 */
package com.tencent.open.a;

public final class c {
    /** File name, suffix, time stamp of a line, buffer size, bytes per file, level flushed at once, charset. */
    public static final String m = "opensdk";
    public static final String g = ".log";
    public static final String h = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final int c = 8 * 1024;
    public static final long i = 1024 * 1024;
    public static final int e = 16;
    public static final String n = "UTF-8";
    /** Levels that go to the file: info, warn, error and the banner. */
    public static final int b = 4 | 8 | 16 | 32;
    /** Log folder, under external storage when it has more than f bytes free. */
    public static final String d = "openSDK/logs";
    public static final long f = 8 * 1024 * 1024;

    private c() {
    }
}
