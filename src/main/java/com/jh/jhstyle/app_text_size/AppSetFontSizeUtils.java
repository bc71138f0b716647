/*
 * Scales text, images and compound drawables by a font-size choice stored under the "font_size"
 * key in the default SharedPreferences, which getCurrentFontSetting also reads. "small" keeps base
 * sizes, "medium" multiplies by 1.2 and "large" by 1.2 twice (1.44); a missing key counts as
 * "small", and any other stored value leaves the views unchanged. The text methods divide by the
 * shared fontScale before scaling. The image methods defer their work to a one-shot global layout
 * listener so the sizes are applied after the view has been measured.
 */
package com.jh.jhstyle.app_text_size;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 设置布局大小的工具类
 */

public class AppSetFontSizeUtils {

    /**
     * Divisor that both fontSizeSetting overloads apply to the starting size before the 1.2
     * multipliers; at 1.0f it has no effect.
     */
    public static float fontScale = 1.0f;
    public static final String FONT_SIZE_SMALL = "small";
    public static final String FONT_SIZE_MEDIUM = "medium";
    public static final String FONT_SIZE_LARGE = "large";

    /**
     * Works from each view's current size in pixels, so the result compounds: a 20px view under
     * "medium" with fontScale 1.0 becomes 24px, and a second call makes it 28.8px.
     */
    public static void fontSizeSetting(TextView... textViews) {
        // The preferences are reached through the first view's context, so the array needs at
        // least one view.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(textViews[0].getContext());
        String selectedFontSize = preferences.getString("font_size", FONT_SIZE_SMALL);

        for (int i = 0; i < textViews.length; i++) {
            TextView tv = textViews[i];
            float textSize = tv.getTextSize() / fontScale;

            if (selectedFontSize.equals(FONT_SIZE_SMALL)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (selectedFontSize.equals(FONT_SIZE_MEDIUM)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (textSize * 1.2));
            } else if (selectedFontSize.equals(FONT_SIZE_LARGE)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (textSize * 1.2 * 1.2));
            }
        }

    }

    /**
     * Sets an absolute size in sp from the given value, so repeated calls give the same result:
     * size 14 under "large" with fontScale 1.0 gives 14 × 1.44 = 20.16sp.
     */
    public static void fontSizeSetting(final int size, TextView... textViews) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(textViews[0].getContext());
        String selectedFontSize = preferences.getString("font_size", FONT_SIZE_SMALL);

        for (int i = 0; i < textViews.length; i++) {
            TextView tv = textViews[i];

            if (selectedFontSize.equals(FONT_SIZE_SMALL)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / fontScale);
            } else if (selectedFontSize.equals(FONT_SIZE_MEDIUM)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (size * 1.2 / fontScale));
            } else if (selectedFontSize.equals(FONT_SIZE_LARGE)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (size * 1.2 * 1.2 / fontScale));
            }
        }

    }

    public static void imageSizeSetting(ImageView... views) {
        // Unlike the text methods, null or empty input returns without doing anything.
        if (views == null || views.length <= 0) return;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(views[0].getContext());
        final String selectedFontSize = preferences.getString("font_size", FONT_SIZE_SMALL);

        for (int i = 0; i < views.length; i++) {
            final ImageView imageView = views[i];
            // Single-element arrays let the anonymous listener write the sizes; the values read
            // here are replaced in the listener, since width and height can still be 0 before the
            // view is measured.
            final int[] imgViewWidth = {imageView.getWidth()};
            final int[] imgViewHeight = {imageView.getHeight()};
            ViewTreeObserver vto = imageView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imgViewWidth[0] = imageView.getWidth();
                    imgViewHeight[0] = imageView.getHeight();
                    ViewTreeObserver obs = imageView.getViewTreeObserver();
                    // Removing the listener on its first call makes the scaling run once per view;
                    // otherwise each later layout pass would scale the view again.
                    obs.removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    if (selectedFontSize.equals(FONT_SIZE_SMALL)) {
                        params.width = imgViewWidth[0];
                        params.height = imgViewHeight[0];
                        imageView.setLayoutParams(params);

                        // Under "small" the bitmap is copied at its own size; the drawable must be
                        // a BitmapDrawable or the cast throws.
                        Bitmap mybitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        Bitmap scaledbitmap = Bitmap.createScaledBitmap(mybitmap, mybitmap.getWidth(), mybitmap.getHeight(), false);
                        imageView.setImageBitmap(scaledbitmap);

                    } else if (selectedFontSize.equals(FONT_SIZE_MEDIUM)) {
                        params.width = (int) (imgViewWidth[0] * 1.2);
                        params.height = (int) (imgViewHeight[0] * 1.2);
                        imageView.setLayoutParams(params);

                        Bitmap mybitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        // The bitmap grows by the same factor as the view: a 100×50 view holding a
                        // 100×50 bitmap ends at 120×60 for both under "medium".
                        Bitmap scaledbitmap = Bitmap.createScaledBitmap(mybitmap, (int) (mybitmap.getWidth() * 1.2), (int) (mybitmap.getHeight() * 1.2), false);
                        imageView.setImageBitmap(scaledbitmap);
                    } else if (selectedFontSize.equals(FONT_SIZE_LARGE)) {
                        // The (int) casts truncate: a 100px side under "large" becomes 144px, a
                        // 30px one 43px (43.2).
                        params.width = (int) (imgViewWidth[0] * 1.2 * 1.2);
                        params.height = (int) (imgViewHeight[0] * 1.2 * 1.2);
                        imageView.setLayoutParams(params);

                        Bitmap mybitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        Bitmap scaledbitmap = Bitmap.createScaledBitmap(mybitmap, (int) (mybitmap.getWidth() * 1.2 * 1.2), (int) (mybitmap.getHeight() * 1.2 * 1.2), false);
                        imageView.setImageBitmap(scaledbitmap);

                    }
                }
            });
        }

    }

    /**
     * Sizes each view from the passed width and height instead of its measured ones, and changes
     * only the layout params, not the bitmap; e.g. 40 under "medium" gives 48.
     */
    public static void imageSizeSetting(final int imgViewWidth, final int imgViewHeight, ImageView... views) {
        if (views == null || views.length <= 0) return;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(views[0].getContext());
        final String selectedFontSize = preferences.getString("font_size", FONT_SIZE_SMALL);

        for (int i = 0; i < views.length; i++) {
            final ImageView imageView = views[i];
            final int[] width = {imgViewWidth};
            final int[] height = {imgViewWidth};
            ViewTreeObserver vto = imageView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    width[0] = imgViewWidth;
                    height[0] = imgViewHeight;
                    ViewTreeObserver obs = imageView.getViewTreeObserver();
                    obs.removeOnGlobalLayoutListener(this);

                    if (selectedFontSize.equals(FONT_SIZE_SMALL)) {
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = width[0];
                        params.height = height[0];
                        imageView.setLayoutParams(params);

                    } else if (selectedFontSize.equals(FONT_SIZE_MEDIUM)) {
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = (int) (width[0] * 1.2);
                        params.height = (int) (height[0] * 1.2);
                        imageView.setLayoutParams(params);

                    } else if (selectedFontSize.equals(FONT_SIZE_LARGE)) {
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = (int) (width[0] * 1.2 * 1.2);
                        params.height = (int) (height[0] * 1.2 * 1.2);
                        imageView.setLayoutParams(params);

                    }
                }
            });
        }

    }


    /**
     * @param textView 修改的textview
     * @param index    对应drawable  0 :left  1:top   2:right  3:bottom
     *                 设置完成顺序 左上右下
     */
    public static void TextViewDrawableSizeChange(TextView textView, int index) {
        // The index follows the relative order start, top, end, bottom, and that slot must hold a
        // drawable, since its intrinsic size is read directly.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable drawable = drawables[index];
        int wight = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(textView.getContext());
        String selectedFontSize = preferences.getString("font_size", FONT_SIZE_SMALL);
        // Bounds start from the intrinsic size, so the result does not depend on earlier calls: a
        // 24×24 icon under "large" gets 34×34 (24 × 1.44 = 34.56, truncated).
        if (selectedFontSize.equals(FONT_SIZE_SMALL)) {
            drawable.setBounds(0, 0, wight, height);

        } else if (selectedFontSize.equals(FONT_SIZE_MEDIUM)) {
            drawable.setBounds(0, 0, (int) (wight * 1.2), (int) (height * 1.2));

        } else if (selectedFontSize.equals(FONT_SIZE_LARGE)) {
            drawable.setBounds(0, 0, (int) (wight * 1.2 * 1.2), (int) (height * 1.2 * 1.2));
        }

        // Setting the drawable on the view again makes it use the new bounds; only the chosen slot
        // is passed, so drawables in the other three slots are cleared.
        if (index == 0) {
            textView.setCompoundDrawablesRelative(drawable, null, null, null);
        } else if (index == 1) {
            textView.setCompoundDrawablesRelative(null, drawable, null, null);
        } else if (index == 2) {
            textView.setCompoundDrawablesRelative(null, null, drawable, null);
        } else if (index == 3) {
            textView.setCompoundDrawablesRelative(null, null, null, drawable);
        }
    }

    /**
     * 读取上次保存的字体大小
     */
    public static String getCurrentFontSetting(Context context) {
        // Returns "small" when no choice has been saved yet.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("font_size", FONT_SIZE_SMALL);
    }
}
