package com.jh.zxing.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.RGBLuminanceSource;
import com.jh.zxing.decoding.IDecodeResult;
import com.jh.zxing.decoding.QRDecoder;

import java.io.InputStream;

/** Reads a code from a picture of the album: pickPicture asks for one (request 256), decodePic reads the one picked. */
public class DecodeLocalQRPicProxyImpl {
    /**
     * The caller's onActivityResult matches this code before passing the returned intent to
     * decodePic.
     */
    public static final int REQUEST_PICK = 256;

    public void pickPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Decodes on a worker thread; the result goes to decodeResult on the main thread. */
    public void decodePic(final Activity activity, final Intent data, final IDecodeResult decodeResult) {
        // Reading and decoding a large picture is slow, so it runs off the main thread. The
        // activity stays referenced until the work is done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                // The stream is closed on every path. Any exception, including an address that
                // cannot be read, ends in phoneFailed below.
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        // One int per pixel: a 4000 x 3000 picture needs 12,000,000 ints, about 48
                        // MB.
                        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        // Type 1 allows bar codes as well as QR codes.
                        text = QRDecoder.decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String found = text;
                // Moved to the main thread so the result handler can touch views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null covers a picture that cannot be read, a picture with no code, and
                        // any exception; all of these report phoneFailed, never failed.
                        if (found == null) {
                            decodeResult.phoneFailed();
                        } else {
                            decodeResult.success(found);
                        }
                    }
                });
            }
        }).start();
    }
}
