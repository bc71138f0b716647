package com.jh.common.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** WeChat's thumbnails: a picture as PNG bytes. */
public class Util {
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycled only after compressing; the bitmap cannot be drawn afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
