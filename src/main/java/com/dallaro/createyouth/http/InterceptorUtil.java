/*
 * Builds two OkHttp interceptors. One logs each request's method and URL and then the response
 * code; the other rewrites response headers so that responses may be cached for CACHE_SECONDS.
 */
package com.dallaro.createyouth.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InterceptorUtil {
    private static final String TAG = "http";
    private static final int CACHE_SECONDS = 60;

    public static Interceptor LogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Log.d(TAG, request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(TAG, response.code() + " " + request.url());
                return response;
            }
        };
    }

    //缓存响应 CACHE_SECONDS 秒
    public static Interceptor CacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request()).newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + CACHE_SECONDS)
                        .build();
            }
        };
    }
}
