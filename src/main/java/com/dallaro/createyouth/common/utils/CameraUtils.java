/*
 * Builds camera, gallery and crop intents. The camera and crop intents send their output to a new
 * file, which is also kept in the static mCurrentFile. Read getPhotoPath once the launched
 * activity returns and before starting another capture or crop, since each one replaces the stored
 * file. Files go under the app's external Pictures directory, or the cache directory when that is
 * unavailable.
 */
package com.dallaro.createyouth.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dallaro.createyouth.Config;

import java.io.File;

/**
 * 拍照、选图、裁剪的 Intent；mCurrentFile 是最近一次拍照或裁剪写入的文件
 */
public class CameraUtils {
    public static File mCurrentFile;

    public static Intent takePicture(Activity activity) {
        mCurrentFile = newFile(activity, "photo_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, mCurrentFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public static Intent cropPicture(Activity activity, Uri uri) {
        mCurrentFile = newFile(activity, "crop_");
        Uri output = uriOf(activity, mCurrentFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The grant flags cover only the data and ClipData URIs, so the output URI is put in
        // ClipData to let the crop app write to it.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false, the result is written to the output URI instead of coming back
        // as a bitmap extra.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }

    public static String getPhotoPath() {
        return mCurrentFile == null ? null : mCurrentFile.getAbsolutePath();
    }

    private static File newFile(Activity activity, String prefix) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private static Uri uriOf(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, Config.FILE_PROVIDER, file);
        }
        return Uri.fromFile(file);
    }
}
