/*
 * Compresses local images off the main thread and uploads them as multipart form data through the
 * APIFunction upload endpoints. Each upload method compresses in an AsyncTask, then in
 * onPostExecute on the main thread builds the parts and subscribes the caller's observer, with the
 * request running on an RxJava io thread and results delivered back on the main thread.
 */
package com.dallaro.createyouth.http;

import android.os.AsyncTask;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {

    /**
     * The compressed file, not the original at filePath, is what gets sent, under the form field
     * name "file" expected by the single-image endpoint.
     */
    public static void uploadImage(final String filePath, final Observer observer) {
        new AsyncTask<Integer, Integer, File>() {
            @Override
            protected File doInBackground(Integer... integers) {
                return new File(BitmapUtil.compressImage(filePath));
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"),file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // Subscribing here is what fires the request; without subscribeOn the blocking
                // network call would run on the main thread that onPostExecute runs on.
                RetrofitFactory.getInstance().API().imageUpload(part)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        }.execute();
    }
    public static void uploadImages(final ArrayList<String> filePaths, final Observer observer) {
        new AsyncTask<Integer, Integer, List<File>>() {
            @Override
            protected List<File> doInBackground(Integer... integers) {
                List<File> files=new ArrayList<>();
                // Paths are compressed one after another in list order, so the uploaded parts keep
                // the order of filePaths, and an empty list yields no parts.
                for (String filePath:filePaths) {
                    files.add(new File(BitmapUtil.compressImage(filePath)));
                }
                return files;
            }

            @Override
            protected void onPostExecute(List<File> files) {
                super.onPostExecute(files);
                List<MultipartBody.Part> parts = UploadUtil.filesToMultipartBodyParts(files);
                RetrofitFactory.getInstance().API().imagesUpload(parts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        }.execute();

    }

    /**
     * Each file becomes its own part under the repeated field name "files", declared as image/png,
     * in the same order as the input list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

}
