package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture (the member card's background): a box blur of the given radius, run across and
 * then down, on a copy of the bitmap.
 */
public class BlurBitmapUtil {

    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        // Rounds the radius, and anything below 1 becomes 1, so 0.2 still blurs by one pixel and
        // 2.4 gives 2.
        int radius = Math.max(1, Math.round(blurRadius));
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        // The first pass runs along rows: step 1 within a row, and a new row every width pixels.
        blur(pixels, pass, width, height, radius, 1, width);
        // The second pass runs down columns from pass back into pixels: step width within a
        // column, and a new column every pixel.
        blur(pass, pixels, height, width, radius, width, 1);
        // The result is always ARGB_8888, whatever the source's config. The source bitmap is left
        // untouched.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with its neighbours up to radius along one direction (step), per line. */
    private static void blur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut at the edges, so edge pixels average fewer neighbours instead
                // of blending in black.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[start + k * step];
                    // The unsigned shift keeps alpha from sign-extending when it is 128 or more.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                // Integer division truncates. Reds of 10, 20 and 25 give 55 / 3 = 18.
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
