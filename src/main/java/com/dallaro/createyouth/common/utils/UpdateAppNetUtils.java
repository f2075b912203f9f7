/*
 * Asks a remote endpoint for the latest app build and shows the update dialog when the build is
 * newer. Each call builds an OkHttp client with a disk cache, logging and cache interceptors, then
 * a Retrofit instance on Config.BASE_HOST_URL with Gson. The UpdateAppAPI call is enqueued
 * asynchronously, and the callback compares the server's version with the installed version code.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.util.Log;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.DemoApplication;
import com.dallaro.createyouth.common.interf.UpdateAppAPI;
import com.dallaro.createyouth.http.InterceptorUtil;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.bean.UpdateBean2Result;
import com.dallaro.createyouth.http.config.HttpConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateAppNetUtils {
    private static String url = "http://api.fir.im/apps/";
    private static String hostUrl = Config.BASE_HOST_URL;

    /**
     * A fresh client and Retrofit are built on every call, all pointing at the same cache
     * directory.
     */
    public static void updateAppVersion(final Context context) {
        //缓存目录
        File cacheDirectory = new File(DemoApplication.getInstance().getCacheDir(), "cache");
        //缓存大小
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheDirectory, cacheSize);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addNetworkInterceptor(InterceptorUtil.CacheInterceptor())
                .cache(cache)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(hostUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        final UpdateAppAPI updateAppAPI = retrofit.create(UpdateAppAPI.class);
        final Call<BaseEntity<UpdateBean2Result>> updateApp = updateAppAPI.updateAppApis();
        updateApp.enqueue(new Callback<BaseEntity<UpdateBean2Result>>() {
            @Override
            public void onResponse(Call<BaseEntity<UpdateBean2Result>> call, Response<BaseEntity<UpdateBean2Result>> response) {
                // 错误响应没有可用的更新信息
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                // getVersion must be an integer string, or parseInt throws NumberFormatException
                // inside the callback. For example, a server "12" against installed code 11 shows
                // the dialog, while equal codes do nothing.
                if (Integer.parseInt(response.body().getData().getVersion()) > VersionUtils.getVersionCode(context)) {
                    String downUrl = response.body().getData().getInstallUrl();
                    String changeLog = response.body().getData().getChangeLog();
                    // Joins the installed version name with the server build number, so name "1.2"
                    // and version "12" give 版本：1.2.12.
                    String version = "版本：" + VersionUtils.getVersionName(context) + "." + response.body().getData().getVersion();
                    UpdateUtils.dialogShow(context, downUrl, changeLog, version);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UpdateBean2Result>> call, Throwable t) {
                // A failed request is only logged, and the user sees nothing.
                Log.e("update_app_error_code", "" + t.getMessage());
            }
        });


    }
}
