/*
 * Stand-in for QiNiu's upload options; the app passes none (null).
 */
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
