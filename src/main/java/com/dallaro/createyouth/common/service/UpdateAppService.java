/*
 * Started service that downloads a new APK through the system DownloadManager and then offers to
 * install it. onStartCommand reads the URL from the "Key_Down_Url" extra and deletes any earlier
 * copy at newUpdateFile. It then enqueues the download into the public Downloads directory as
 * Config.APP_NAME + ".apk" and registers a completion receiver. On success the receiver posts a
 * tap-to-install notification, launches the installer directly, unregisters itself and stops the
 * service.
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

import java.io.File;

/**
 * @description: 更新app
 */

public class UpdateAppService extends Service {

    private DownloadManager downloadManager;
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Id returned by enqueue; it is the only link between the completion broadcast and this
     * download's status row.
     */
    private long mTaskId;// 下载任务id
    /**
     * Must resolve to the same path as the destination set in downloadAPK, because the deletion
     * and both install paths use this File.
     */
    public File newUpdateFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator +
            Config.APP_NAME + ".apk");

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY below keeps the system from restarting the service with a null intent,
        // which this line would dereference.
        downUrl = intent.getStringExtra("Key_Down_Url");
        //删除旧APK
        if (newUpdateFile.exists() && newUpdateFile.isFile()) {
            // Clearing the old file first keeps DownloadManager from choosing a different name to
            // avoid a clash, which could leave newUpdateFile pointing at the stale APK.
            newUpdateFile.delete();
        }
        // The app name is used as the downloaded file's base name.
        downloadAPK(downUrl, Config.APP_NAME);// 开始下载
        return START_NOT_STICKY;
    }

    private String downUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 下载最新安装包
     *
     * @param url
     * @param title
     */
    private void downloadAPK(String url, String title) {
        // 创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 移动网络情况下是否允许漫游
        request.setAllowedOverRoaming(false);
        // The MIME type comes from the URL's extension: a URL ending in ".apk" gives the
        // package-archive type, and a URL with no extension gives null.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        // Shows the system progress notification only while the download runs.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 显示下载ui
        request.setVisibleInDownloadsUi(true);
        // 设置下载文件保存的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".apk");

        // 获取下载管理器
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // 将下载任务加入下载队列，否则不会进行下载
        mTaskId = downloadManager.enqueue(request);
        // 注册广播接收者，监听下载状态
        registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Status is looked up by mTaskId rather than by the download id carried in the broadcast.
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
        // An empty cursor, as after the task is removed from the queue, leaves the receiver
        // registered and the service running.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Paused and pending have no break, so a paused task logs three lines and a
                // pending one two; all three cases only log.
                case DownloadManager.STATUS_PAUSED:
                    LogUtils.i(">>>下载暂停");
                case DownloadManager.STATUS_PENDING:
                    LogUtils.i(">>>下载延迟");
                case DownloadManager.STATUS_RUNNING:
                    LogUtils.i(">>>正在下载");
                    break;
                // The notification is posted before the installer is launched, so the install can
                // still be started from the notification if the installer screen is dismissed.
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 完成
                    LogUtils.i(">>>下载完成");
                    // 下载完成安装APK
                    installNewApk(newUpdateFile);
                    installAPK(newUpdateFile);
                    // 注销下载广播
                    unregisterReceiver(receiver);
                    // 停止服务并关闭广播
                    UpdateAppService.this.stopSelf();
                    break;
                // A failed download is only logged.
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
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // android 7.0
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), Config.FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK on every version.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 执行动作
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        getApplicationContext().startActivity(intent);
    }

    /**
     * 下载完成通知，点击后安装app
     */
    private void installNewApk(File apkFile) {
        // Same version split as installAPK: a content URI from Android 7.0 on, a plain file URI
        // before.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getApplicationContext(), Config.FILE_PROVIDER, apkFile) : Uri.fromFile(apkFile);

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Lets the installer read the content URI once the notification is tapped.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        PendingIntent updatePendingIntent = PendingIntent.getActivity(UpdateAppService.this, 0, installIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(UpdateAppService.this);
        builder.setTicker(getString(R.string.down_success));
        builder.setContentTitle(Config.APP_NAME);
        builder.setContentText(getString(R.string.down_success));

        builder.setSmallIcon(R.mipmap.logo);
        builder.setContentIntent(updatePendingIntent);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        notification = builder.build();
        // Assigning rather than OR-ing replaces the flags set by build() with FLAG_AUTO_CANCEL
        // alone, so a tap dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The layout resource id serves only as the notification id; posting again with it
        // replaces this notification.
        notificationManager.notify(R.layout.notification_item, notification);
    }
}
