package com.jh.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * Android 8.0 上透明或浮动的 Activity 不能固定方向: 判断并清除它的固定方向.
 */
public class ActivityCore {

    public static boolean isTranslucentOrFloating(Activity activity) {
        // Read in array order: index 0 is windowIsTranslucent, index 1 is windowIsFloating.
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            // Recycled in finally, so the TypedArray is returned even when a read throws.
            ta.recycle();
        }
    }

    public static boolean fixOrientation(Activity activity) {
        try {
            // Reflection on a framework field: any failure, such as a renamed or hidden field,
            // returns false and leaves the orientation as it was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            // Unspecified lets the system choose, so the fixed orientation no longer applies.
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
