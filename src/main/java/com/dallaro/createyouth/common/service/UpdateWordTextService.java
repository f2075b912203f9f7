/*
 * Started service that downloads a .doc file through the system DownloadManager and, when it
 * finishes, posts a notification that opens it. onStartCommand takes the URL from the
 * "Key_Down_Url" extra, deletes any earlier copy at newUpdateFile, enqueues the download into the
 * public Downloads directory and registers a completion receiver. The receiver checks the task by
 * mTaskId. On success it posts the notification, shows a toast, unregisters itself and stops the
 * service. The fixed name in newUpdateFile must match the title plus ".doc" passed to downloadDoc.
 */
package com.dallaro.createyouth.common.service;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.utils.ToastUtils;

import java.io.File;

/**
 * @description: doc下载
 */

public class UpdateWordTextService extends Service {

    private DownloadManager downloadManager;
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Id returned by enqueue and used to find this download's status row.
     */
    private long mTaskId;// 下载任务id
    public File newUpdateFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "实验室入驻协议.doc");


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY prevents a restart with a null intent, which this line would
        // dereference.
        downUrl = intent.getStringExtra("Key_Down_Url");
        //删除旧文件
        if (newUpdateFile.exists() && newUpdateFile.isFile()) {
            // Removing the earlier copy keeps DownloadManager from renaming the new file to avoid
            // a clash, which would leave newUpdateFile pointing at the old copy.
            newUpdateFile.delete();
        }
        // The title becomes the file's base name, giving the same name newUpdateFile expects.
        downloadDoc(downUrl, "实验室入驻协议");// 开始下载
        return START_NOT_STICKY;
    }

    private String downUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 下载doc文件
     *
     * @param url
     * @param title
     */
    private void downloadDoc(String url, String title) {
        // 创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 移动网络情况下是否允许漫游
        request.setAllowedOverRoaming(false);
        // The MIME type is taken from the URL's extension: a URL ending in ".doc" gives the Word
        // type, and no extension gives null.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 显示下载ui
        request.setVisibleInDownloadsUi(true);
        // 设置下载文件保存的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".doc");

        // 获取下载管理器
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // 将下载任务加入下载队列，否则不会进行下载
        mTaskId = downloadManager.enqueue(request);
        // 注册广播接收者，监听下载状态
        registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Status is read by mTaskId, not from the download id in the broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();// 检查下载状态
        }
    };

    /**
     * 检查下载状态
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        // 通过下载任务id查询
        query.setFilterById(mTaskId);

        Cursor c = downloadManager.query(query);
        // An empty cursor leaves the receiver registered and the service running.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Missing breaks make a paused task log three lines and a pending one two; these
                // cases only log.
                case DownloadManager.STATUS_PAUSED:
                    LogUtils.i(">>>下载暂停");
                case DownloadManager.STATUS_PENDING:
                    LogUtils.i(">>>下载延迟");
                case DownloadManager.STATUS_RUNNING:
                    LogUtils.i(">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 完成
                    LogUtils.i(">>>下载完成");
                    // The file is not opened here; it opens only when the user taps the posted
                    // notification.
                    openDoc(newUpdateFile);
                    // A receiver registered this way runs on the main thread, so the toast can be
                    // shown directly.
                    ToastUtils.showToast(getApplicationContext(), "下载完成");
                    // 注销下载广播
                    unregisterReceiver(receiver);
                    // 停止服务并关闭广播
                    UpdateWordTextService.this.stopSelf();
                    break;
                // A failure is only logged.
                case DownloadManager.STATUS_FAILED:
                    LogUtils.i(">>>下载失败");
                    break;
            }
        }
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


    private void openDoc(File file) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getApplicationContext(), Config.FILE_PROVIDER, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The Word MIME type lets the system offer apps that open .doc files, and the read grant
        // lets them open the content URI.
        intent.setDataAndType(uri, "application/msword");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setTicker("您收到新的消息");
        //设置标题
        builder.setContentTitle("文件下载");
        //消息内容
        builder.setContentText(getString(R.string.down_success));
        builder.setSmallIcon(R.mipmap.logo);
        builder.setContentIntent(pendingIntent);
        //系统默认声音
        builder.setDefaults(Notification.DEFAULT_SOUND);
        //设置成点击后自动消失
        builder.setAutoCancel(true);

        notification = builder.build();
        //发出一条通知
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0: a later notification with id 0 from this app replaces this one.
        notificationManager.notify(0, notification);
    }
}
