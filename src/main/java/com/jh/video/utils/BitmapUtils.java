package com.jh.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Draws the five-element watermark (what, who, where, when, ...) of a photo or video, and lays
 * the front camera's picture over it.
 */
public class BitmapUtils {

    /**
     * A width x height picture: the given photo (or a transparent one when it is null) with each
     * non-empty element written on its own line at the bottom left.
     */
    public static Bitmap getFiveBitmap(Context context, Bitmap bitmap, String[] params, int width, int height) {
        Bitmap out = base(bitmap, width, height);
        Canvas canvas = new Canvas(out);
        Paint paint = textPaint(context, height);
        float lineHeight = paint.getTextSize() * 1.4f;
        int lines = 0;
        for (String param : params) {
            if (!TextUtils.isEmpty(param)) {
                lines++;
            }
        }
        // Starts so the last line ends at the bottom: 3 lines at 44.8 px start at 1280 - 134.4 =
        // 1145.6.
        float y = height - lineHeight * lines;
        for (String param : params) {
            if (!TextUtils.isEmpty(param)) {
                // x is one text size in from the left; y plus one text size is the baseline.
                canvas.drawText(param, paint.getTextSize(), y + paint.getTextSize(), paint);
                y += lineHeight;
            }
        }
        return out;
    }

    /** The photo (or a transparent picture) with the date and time written at the top right. */
    public static Bitmap getNewFiveBitmap(Context context, Bitmap bitmap, int width, int height) {
        Bitmap out = base(bitmap, width, height);
        Canvas canvas = new Canvas(out);
        Paint paint = textPaint(context, height);
        paint.setTextAlign(Paint.Align.RIGHT);
        // The time of drawing, not of the photo.
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
                .format(new java.util.Date());
        // Right-aligned one text size from the right edge, baseline two text sizes down.
        canvas.drawText(time, width - paint.getTextSize(), paint.getTextSize() * 2, paint);
        return out;
    }

    /** Lays the front camera's picture, when there is one, over the top left of the watermark. */
    public static Bitmap MergeFiveBitmap(Bitmap fiveBitmap, Bitmap foreBitmap) {
        if (foreBitmap == null) {
            return fiveBitmap;
        }
        // Draws into fiveBitmap itself, which must be mutable; the same object is returned.
        new Canvas(fiveBitmap).drawBitmap(foreBitmap, 0, 0, null);
        return fiveBitmap;
    }

    /** Lays the front camera's picture, when there is one, over the top right of the watermark. */
    public static Bitmap MergeFiveBitmap_topright(Context context, Bitmap fiveBitmap, Bitmap foreBitmap) {
        if (foreBitmap == null) {
            return fiveBitmap;
        }
        // A foreBitmap wider than the watermark gets a negative x and is cut off at the left.
        new Canvas(fiveBitmap).drawBitmap(foreBitmap, fiveBitmap.getWidth() - foreBitmap.getWidth(), 0, null);
        return fiveBitmap;
    }

    private static Bitmap base(Bitmap bitmap, int width, int height) {
        // At least 1x1, since createBitmap throws on zero or negative sizes.
        Bitmap out = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            // Stretched to fill, without keeping the aspect ratio.
            new Canvas(out).drawBitmap(Bitmap.createScaledBitmap(bitmap, out.getWidth(), out.getHeight(), true), 0, 0, null);
        }
        return out;
    }

    private static Paint textPaint(Context context, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // A fortieth of the height, at least 12 px: 1280 gives 32, 400 gives 12.
        paint.setTextSize(Math.max(height / 40f, 12f));
        return paint;
    }
}
