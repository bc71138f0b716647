package com.jh.video.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Turns a camera preview frame (NV21) into an upright picture.
 */
public class NVUtils {
    /** Front camera frames (cameraId 1) are turned 270 degrees and mirrored, back ones 90. */
    public static Bitmap NVToImage(byte[] data, int height, int width, int cameraId) {
        // width and height are the frame's own size, though the arguments come height first.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, only to decode it back into a bitmap.
        image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        Matrix matrix = new Matrix();
        if (cameraId == 1) {
            matrix.postRotate(270);
            // Mirrored after turning, so the picture matches the front camera's preview.
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(90);
        }
        // true filters the pixels while turning.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
