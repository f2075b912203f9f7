/*
 * Stand-in for QiNiu's upload manager: posts the file as multipart/form-data (token, key, file)
 * to uploadUrl, or to the zone's host when uploadUrl is null, on a background thread, and hands
 * the server's JSON answer to the handler on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    /** Where uploads go instead of the zone's host (tests point it at the stand-in server). */
    public static String uploadUrl;

    private final Configuration configuration;
    private final OkHttpClient client;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
        client = new OkHttpClient.Builder()
                .connectTimeout(configuration.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The options argument is ignored and every file goes up in one form POST; the Qiniu SDK reads
     * extra params, MIME type, progress and cancel signals from UploadOptions and splits large
     * files into chunks.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject json = null;
                File file = new File(filePath);
                try {
                    if (!file.isFile()) {
                        throw new FileNotFoundException(filePath);
                    }
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", token)
                            .addFormDataPart("key", key)
                            .addFormDataPart("file", file.getName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), file))
                            .build();
                    // The uploadUrl field is specific to this stub; the Qiniu SDK takes its hosts
                    // only from the configured zone.
                    String url = uploadUrl != null ? uploadUrl : configuration.zone.upHost;
                    try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                        String text = response.body().string();
                        info = new ResponseInfo(response.code(), response.isSuccessful() ? null : text);
                        if (response.isSuccessful()) {
                            json = new JSONObject(text);
                        }
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo result = info;
                final JSONObject answer = json;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, answer);
                    }
                });
            }
        }).start();
    }
}
