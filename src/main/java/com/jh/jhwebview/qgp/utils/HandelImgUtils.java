package com.jh.jhwebview.qgp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

/** Saves a picture that a page sends as a data: address (base64) to the system album. */
public class HandelImgUtils {
    /** True when the picture was decoded and saved. */
    public static boolean savePicture(Activity activity, String dataUrl) {
        try {
            // Everything after the first comma is read as base64; with no comma, indexOf gives -1
            // and the whole string is decoded.
            byte[] bytes = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Bytes that decode but are not a picture give null rather than an exception.
            if (bitmap == null) {
                return false;
            }
            return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "img_" + System.currentTimeMillis(), "") != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
