/*
 * Configures Glide's disk cache as an LRU cache in a GlideDisk folder at the root of external
 * storage, capped at DISK_CACHE_SIZE bytes; registerComponents adds nothing.
 */
package com.dallaro.createyouth.home.entity;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Description:Glide磁盘缓存配置
 */

public class GlideCache implements GlideModule {

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes (500 MiB), well inside int range.
     */
    public final static int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * The path is built when Glide applies options, from the external storage root as reported at
     * that moment.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //1.磁盘内存
        String downloadDirectoryPath = Environment.getExternalStorageDirectory().getPath() + "/GlideDisk";
        //设置磁盘大小
        builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, DISK_CACHE_SIZE));

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
