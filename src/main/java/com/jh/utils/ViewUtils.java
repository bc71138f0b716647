package com.jh.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

/**
 * 屏幕尺寸与视图工具
 */
public class ViewUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 视图是否有一部分显示在屏幕上
     */
    public static boolean isViewInScreen(View view) {
        // isShown is false when the view or any of its ancestors is not visible.
        if (view == null || !view.isShown()) {
            return false;
        }
        // False when the view is clipped away completely or is off the screen.
        return view.getLocalVisibleRect(new Rect());
    }

    /**
     * 提示文字用单独的字号(sp), 输入的文字字号不变
     */
    public static void setEditTextHintFont(EditText editText, CharSequence hint, int sizeSp) {
        if (editText == null || hint == null) {
            return;
        }
        SpannableString span = new SpannableString(hint);
        // The span covers the whole hint, so the typed text keeps the EditText's own size; true
        // scales the size by the screen density.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(span);
    }
}
