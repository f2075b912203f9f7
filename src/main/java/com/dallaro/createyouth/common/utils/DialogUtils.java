/*
 * Shows two AlertDialogs: a three-item photo source picker that calls one of two callbacks, and a
 * two-button confirmation.
 */
package com.dallaro.createyouth.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dallaro.createyouth.common.interf.TakeAlumInterf;
import com.dallaro.createyouth.common.interf.TakePhotoInterf;

public class DialogUtils {

    /**
     * 选择头像来源：拍照 / 相册 / 取消
     */
    public static void CameraDialog(Activity activity, final TakePhotoInterf takePhoto, final TakeAlumInterf takeAlum) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Item indexes follow the array: 0 takes a photo, 1 opens the album, and 2
                        // (取消) only dismisses; the matching callback must be non-null when tapped.
                        if (which == 0) {
                            takePhoto.takePhoto();
                        } else if (which == 1) {
                            takeAlum.takeAlum();
                        }
                    }
                })
                .show();
    }

    /**
     * 确认对话框：listener 只接确定按钮，取消按钮只关闭对话框
     */
    public static void dialogUp(Context context, String message, String positive, String negative,
                                DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, null)
                .show();
    }
}
