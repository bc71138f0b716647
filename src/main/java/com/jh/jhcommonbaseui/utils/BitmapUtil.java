package com.jh.jhcommonbaseui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Draws icons with a count on them. */
public class BitmapUtil {

    /**
     * The icon with a red badge holding the number at its top right corner; without isShowNum the
     * icon is given back as it is.
     */
    public static Bitmap generatorNumIcon2(Context context, Bitmap icon, boolean isShowNum, String num) {
        // When isShowNum is false, the same bitmap object comes back and num is ignored.
        if (!isShowNum) {
            return icon;
        }
        // Copies into a mutable bitmap, because a Canvas can only draw on a mutable one. The icon
        // passed in stays unmarked.
        Bitmap badged = icon.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(badged);
        // Example: a 100 px icon gets radius 20, centre (80, 20), and text size 24.
        float radius = badged.getWidth() / 5f;
        float cx = badged.getWidth() - radius;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline by half of ascent plus descent centres the text vertically on the
        // circle.
        canvas.drawText(num, cx, radius - (paint.ascent() + paint.descent()) / 2, paint);
        return badged;
    }
}
