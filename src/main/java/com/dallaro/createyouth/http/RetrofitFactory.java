/*
 * Holds one lazily built API service. The first getInstance call creates an OkHttp client with
 * connect, read and write timeouts of HttpConfig.HTTP_TIME milliseconds, then a Retrofit bound to
 * HttpConfig.BASE_URL with Gson parsing and RxJava2 call adapters, then the APIFunction proxy that
 * API returns.
 */
package com.dallaro.createyouth.http;

import com.dallaro.createyouth.http.config.HttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static RetrofitFactory instance;
    private final APIFunction apiFunction;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_TIME, TimeUnit.MILLISECONDS)
                .readTimeout(HttpConfig.HTTP_TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiFunction = retrofit.create(APIFunction.class);
    }

    /**
     * synchronized stops two threads from each building a client on first use.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public APIFunction API() {
        return apiFunction;
    }
}
