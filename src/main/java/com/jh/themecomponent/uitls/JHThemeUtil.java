package com.jh.themecomponent.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 当前主题下的颜色和图片资源
 */
public class JHThemeUtil {

    /**
     * Passed straight to ContextCompat, which on newer platforms resolves the colour against the
     * context's theme.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
