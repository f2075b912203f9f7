/*
 * Stand-in for the QQ open SDK's log helpers: d.a checks a level against a level mask, d.b
 * reports the external storage that the log folder may use.
 */
package com.tencent.open.a;

import android.os.Environment;

import java.io.File;

public final class d {
    public static final d a = new d();
    public static final d b = a;

    private d() {
    }

    public boolean a(int levels, int level) {
        return (levels & level) != 0;
    }

    /** The external storage when mounted, else null. */
    public c b() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return new c(Environment.getExternalStorageDirectory());
    }

    public static final class c {
        private final File dir;

        c(File dir) {
            this.dir = dir;
        }

        /** Free bytes. */
        public long c() {
            return dir.getUsableSpace();
        }
    }
}
