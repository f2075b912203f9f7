/*
 * Shows a new-version dialog whose confirm button starts UpdateAppService with the download URL.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.dallaro.createyouth.common.service.UpdateAppService;
import com.dallaro.createyouth.user.widget.ThreadManager;

public class UpdateUtils {

    /**
     * 提示有新版本；“立即更新”交给 UpdateAppService 下载 downUrl。context 须是 Activity
     */
    public static void dialogShow(final Context context, final String downUrl, final String changeLog, final String version) {
        // The dialog is built in a Runnable posted to ThreadManager's main handler, not on the
        // calling thread, so it appears only when that Runnable runs.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setTitle("发现新版本")
                        .setMessage(version + "\n" + changeLog)
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, UpdateAppService.class);
                                // downUrl is passed under the extra key Key_Down_Url, so the
                                // service must read that same key.
                                intent.putExtra("Key_Down_Url", downUrl);
                                context.startService(intent);
                            }
                        })
                        .setNegativeButton("以后再说", null)
                        .show();
            }
        });
    }
}
