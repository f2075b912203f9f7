/*
 * Downloads the resource at a URL fully into memory and decodes it into a Bitmap.
 */
package com.dallaro.createyouth.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PictureUtils {

    /**
     * Returns null when the URL is malformed or reading fails, since both raise IOException.
     * BitmapFactory also returns null when the bytes are not an image. The whole body is held in
     * memory before decoding.
     */
    public static Bitmap getLocalOrNetBitmap(String url) {
        try {
            BufferedInputStream in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Pushes bytes still held in the buffered wrapper into dataStream; without this, up to
            // 1024 trailing bytes could be missing from the array.
            out.flush();

            byte[] data = dataStream.toByteArray();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        // read may return fewer than 1024 bytes, so only that many are written; -1 marks the end
        // of the stream.
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
