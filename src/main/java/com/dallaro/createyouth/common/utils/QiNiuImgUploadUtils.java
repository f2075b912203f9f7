/*
 * Uploads the photo at CameraUtils.getPhotoPath() to Qiniu cloud storage. getQinNiuToken first
 * asks the app server for an upload token through Retrofit. On the main thread it passes that
 * token to uploadImageToQiniu, which stores the file under a time-based key. The key goes to the
 * callback once Qiniu answers with status 200. Failures of the token request show a toast, and
 * upload failures are only logged.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.common.interf.GetQiNiuBackImgUrlInterf;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.result.QiNiuResult;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class QiNiuImgUploadUtils {

    /**
     * 让Observable线程切换在io线程中执行，observer在主线程中执行。
     */
    public static <T> ObservableTransformer<T, T> setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static void uploadImageToQiniu(String path, String token, GetQiNiuBackImgUrlInterf callback) {
        // Files over 1 MB (1024*1024 bytes) are sent in 512 KB chunks, so a 3 MB photo goes up as
        // 6 chunks; smaller files go up in one request. The connect timeout is 10 seconds and the
        // response timeout is 60 seconds.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .responseTimeout(60)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone1)        //这里设置区域
                .build();

        UploadManager uploadManager = new UploadManager(configuration);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDateFormat.format(new Date());
        // The key is image/ plus a 14-digit local timestamp down to the second, then .jpg,
        // whatever the file type. Two uploads in the same second get the same key.
        String fileName = "image/" + time + ".jpg";

        uploadManager.put(path, fileName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                LogUtils.v("key2", key);
                Log.v("key2", info.toString());
                Log.v("key2", String.valueOf(response));
                // Only status 200 reaches the callback. Any other status, including a network
                // failure, ends after logging, and the caller hears nothing.
                if (info.statusCode == 200) {
                    callback.getImgUrl(key);
                }
            }
        }, null);
    }

    public static void getQinNiuToken(Context context, GetQiNiuBackImgUrlInterf callback) {
        // setThread runs the request on an io thread and the observer methods on the main thread,
        // where the toasts are shown and the upload is started.
        RetrofitFactory.getInstance().API().getQiNiuToken().compose(setThread()).subscribe(new BaseObserver<QiNiuResult>() {
            @Override
            protected void onSuccess(BaseEntity<QiNiuResult> qiNiuResultBaseEntity) throws Exception {
                // When the server entity reports failure, nothing is uploaded and no message is
                // shown.
                if (qiNiuResultBaseEntity.isSuccess()) {
                    QiNiuResult qiNiuResult = qiNiuResultBaseEntity.getData();
                    uploadImageToQiniu(CameraUtils.getPhotoPath(), qiNiuResult.getToken(), callback);
                }
            }

            @Override
            protected void onCodeError(BaseEntity<QiNiuResult> qiNiuResultBaseEntity) throws Exception {
                super.onCodeError(qiNiuResultBaseEntity);
                // context is used only for toasts. The empty-string prefix turns a null message
                // into the text null.
                ToastUtils.showToast(context, "" + qiNiuResultBaseEntity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                ToastUtils.showToast(context, e.getMessage());
            }
        });
    }

    public static String getImgUrl(String url) {
        return url;
    }
}
