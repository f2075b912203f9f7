/*
 * Stand-in for the QQ open SDK's file logger: appends lines to a buffered file, flushes at the
 * flush level, and rolls the file when it passes maxBytes, keeping maxFiles old ones.
 */
package com.tencent.open.a;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class a {
    private final b config;
    private Writer writer;

    public a(b config) {
        this.config = config;
    }

    public synchronized void b(int level, Thread thread, long time, String tag, String msg, Throwable t) {
        try {
            if (writer == null) {
                config.dir.mkdirs();
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(config.file(0), true), config.charset), config.bufferSize);
            }
            writer.write(new SimpleDateFormat(config.timePattern).format(new Date(time)) + " " + level + " ["
                    + thread.getName() + "] " + tag + ": " + msg + "\n");
            if (t != null) {
                writer.write(Log.getStackTraceString(t) + "\n");
            }
            if (level >= config.flushLevel) {
                writer.flush();
            }
            if (config.file(0).length() >= config.maxBytes) {
                b();
                roll();
            }
        } catch (IOException e) {
            b();
        }
    }

    private void roll() {
        config.file(config.maxFiles).delete();
        for (int i = config.maxFiles - 1; i >= 0; i--) {
            config.file(i).renameTo(config.file(i + 1));
        }
    }

    /** Writes out what is buffered. */
    public synchronized void a() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            b();
        }
    }

    /** Closes the file; the next line opens it again. */
    public synchronized void b() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
