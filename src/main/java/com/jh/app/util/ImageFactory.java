package com.jh.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jh.net.JHFileNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales pictures down for thumbnails and sharing.
 */
public class ImageFactory {

    /** The picture's path as a file path (a file:// address loses its scheme). */
    public static String GetImagePath(String path, Context context) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /** The picture decoded at about width x height or more, never larger than it is. */
    public static Bitmap getFileBitmap(String path, int width, int height, Context context) throws JHFileNotFoundException {
        path = GetImagePath(path, context);
        if (path == null || !new File(path).exists()) {
            throw new JHFileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A copy of the picture scaled down to about width x height, in the cache; its path. */
    public static String compressPicPath(int width, int height, String path, Context context) throws JHFileNotFoundException {
        Bitmap bitmap = getFileBitmap(path, width, height, context);
        if (bitmap == null) {
            throw new JHFileNotFoundException(path);
        }
        File out = new File(context.getCacheDir(), "compress_" + new File(path).getName());
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            throw new JHFileNotFoundException(out.getPath());
        }
        return out.getPath();
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
