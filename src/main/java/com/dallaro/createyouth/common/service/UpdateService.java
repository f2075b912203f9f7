package com.dallaro.createyouth.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.dallaro.createyouth.Config;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * @description: app更新，单独下载
 */

public class UpdateService extends IntentService {

    private static String downloadPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator +
            Config.APP_NAME + ".apk";
    public static File newUpdateFile = new File(downloadPath);
    /**
     * Result code that receivers compare against to recognise progress updates.
     */
    public static final int UPDATE_PROGRESS = 10555;
    private String downloadUrl = null;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        downloadUrl = intent.getStringExtra("Key_Down_Url");
        //接收传入的Receiver对象
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        try {
            URL url = new URL(downloadUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            // getContentLength returns -1 when the server sends no length, which is why the
            // progress formula checks for a positive length.
            int lengthOfFile = conn.getContentLength();
            InputStream input = new BufferedInputStream(conn.getInputStream());
            OutputStream output = new FileOutputStream(downloadPath);  //保存的位置
            byte data[] = new byte[1024];  //缓存的数据量
            long total = 0;
            int count;
            // read returns -1 at end of stream; a pass may fill fewer than 1024 bytes, so only
            // count bytes are written.
            while ((count = input.read(data)) != -1) {
                total += count;
                Bundle resultData = new Bundle();
                //将下载进度通过resultData传递给aty；长度未知（-1或0）时进度为0
                resultData.putInt("progress", lengthOfFile > 0 ? (int) ((total * 100) / lengthOfFile) : 0);
                // Progress is sent before the chunk is written: for a 2048-byte file the first
                // 1024-byte read reports 50 and the second 100. A null receiver extra makes this
                // call throw, and the IOException handler does not catch that.
                receiver.send(UPDATE_PROGRESS, resultData);
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only delegates; IntentService's own onStartCommand queues the intent for onHandleIntent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 安装新版本 需要用户手动点击方可安装
     */
    protected void installAPK(File file) {
        // 安装apk文件
        if (!file.exists())
            return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
