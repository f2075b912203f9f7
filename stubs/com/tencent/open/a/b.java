/*
 * Stand-in for the QQ open SDK's log-file settings handed to the file logger a.
 */
package com.tencent.open.a;

import java.io.File;

public class b {
    final File dir;
    final String name;
    final String suffix;
    final String timePattern;
    final int bufferSize;
    final long maxBytes;
    final int maxFiles;
    final int flushLevel;
    final String charset;

    public b(File dir, String name, String suffix, String timePattern, int bufferSize, long maxBytes,
             int maxFiles, int flushLevel, String charset) {
        this.dir = dir;
        this.name = name;
        this.suffix = suffix;
        this.timePattern = timePattern;
        this.bufferSize = bufferSize;
        this.maxBytes = maxBytes;
        this.maxFiles = maxFiles;
        this.flushLevel = flushLevel;
        this.charset = charset;
    }

    File file(int index) {
        return new File(dir, index == 0 ? name + suffix : name + "." + index + suffix);
    }
}
