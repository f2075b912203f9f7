/*
 * Both operations walk the two cache directories recursively; a missing external directory counts
 * as empty.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存的大小与清理（内部与外部缓存目录）
 */
public class DataCleanUtils {

    /**
     * 没有缓存时返回空串
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size <= 0) {
            return "";
        }
        // Under 1 MiB the size is shown in KB, e.g. 512000 bytes gives 500.00KB; otherwise it is
        // shown in MB, e.g. 1572864 gives 1.50MB, using the default locale's decimal mark.
        if (size < 1024 * 1024) {
            return String.format("%.2fKB", size / 1024.0);
        }
        return String.format("%.2fMB", size / (1024.0 * 1024));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so its length is counted directly.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before deletion, since File.delete fails on a non-empty
            // directory; the cache directories themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
