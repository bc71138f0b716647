/*
 * Builds map marker icons for a frame-by-frame alarm animation and remembers which marker entries
 * have been clicked. Both icon builders walk the same ordered list of frame drawables. Each turns
 * every frame into an AMap BitmapDescriptor by rendering a square ImageView inside a LinearLayout,
 * and the two differ only in size. A static set shared across the process holds clicked info
 * strings: clickAmapIcon adds to it and AmapIconIsClick only reads it.
 */
package com.jh.amapcomponent.mapgroup.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FrameAnimationUtils {
    public static int period = 14;
    /**
     * Animation frames in play order. An index in this array is the index of the matching
     * descriptor in the lists from getIcons and getBigIcons, so both lists hold 40 entries.
     */
    static int[] imgs = new int[]{
            R.drawable.ic_amap_alarm_frame_1,
            R.drawable.ic_amap_alarm_frame_2,
            R.drawable.ic_amap_alarm_frame_3,
            R.drawable.ic_amap_alarm_frame_4,
            R.drawable.ic_amap_alarm_frame_5,
            R.drawable.ic_amap_alarm_frame_6,
            R.drawable.ic_amap_alarm_frame_7,
            R.drawable.ic_amap_alarm_frame_8,
            R.drawable.ic_amap_alarm_frame_9,
            R.drawable.ic_amap_alarm_frame_10,
            R.drawable.ic_amap_alarm_frame_11,
            R.drawable.ic_amap_alarm_frame_12,
            R.drawable.ic_amap_alarm_frame_13,
            R.drawable.ic_amap_alarm_frame_14,
            R.drawable.ic_amap_alarm_frame_15,
            R.drawable.ic_amap_alarm_frame_16,
            R.drawable.ic_amap_alarm_frame_17,
            R.drawable.ic_amap_alarm_frame_18,
            R.drawable.ic_amap_alarm_frame_19,
            R.drawable.ic_amap_alarm_frame_20,
            R.drawable.ic_amap_alarm_frame_21,
            R.drawable.ic_amap_alarm_frame_22,
            R.drawable.ic_amap_alarm_frame_23,
            R.drawable.ic_amap_alarm_frame_24,
            R.drawable.ic_amap_alarm_frame_25,
            R.drawable.ic_amap_alarm_frame_26,
            R.drawable.ic_amap_alarm_frame_27,
            R.drawable.ic_amap_alarm_frame_28,
            R.drawable.ic_amap_alarm_frame_29,
            R.drawable.ic_amap_alarm_frame_30,
            R.drawable.ic_amap_alarm_frame_31,
            R.drawable.ic_amap_alarm_frame_32,
            R.drawable.ic_amap_alarm_frame_33,
            R.drawable.ic_amap_alarm_frame_34,
            R.drawable.ic_amap_alarm_frame_35,
            R.drawable.ic_amap_alarm_frame_36,
            R.drawable.ic_amap_alarm_frame_37,
            R.drawable.ic_amap_alarm_frame_38,
            R.drawable.ic_amap_alarm_frame_39,
            R.drawable.ic_amap_alarm_frame_40};

    /**
     * Returns one descriptor per frame, in frame order. Each frame gets its own fresh LinearLayout
     * so that fromView renders only that image. The value from DisplayUtils.dip2px for 54 is used
     * as both width and height.
     */
    public static ArrayList<BitmapDescriptor> getIcons(Resources res, Context context) {
        ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>(imgs.length + 1);
        for (int i = 0; i < imgs.length; i++) {
            LinearLayout viewGroup = new LinearLayout(context);

            LinearLayout.LayoutParams layoutParams;
            int imageSize = DisplayUtils.dip2px(context, 54);
            layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);

            ImageView iv = new ImageView(context);
            iv.setLayoutParams(layoutParams);
            iv.setImageResource(imgs[i]);
            viewGroup.addView(iv);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(viewGroup);
            icons.add(bitmap);
        }
        return icons;
    }
    /**
     * Renders the same frames as getIcons, but passes 81 to dip2px instead of 54, half again as
     * large, so the squares are bigger.
     */
    public static ArrayList<BitmapDescriptor> getBigIcons(Resources res, Context context) {
        ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>(imgs.length + 1);
        for (int i = 0; i < imgs.length; i++) {
            LinearLayout viewGroup = new LinearLayout(context);

            LinearLayout.LayoutParams layoutParams;
            int imageSize = DisplayUtils.dip2px(context, 81);
            layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);

            ImageView iv = new ImageView(context);
            iv.setLayoutParams(layoutParams);
            iv.setImageResource(imgs[i]);
            viewGroup.addView(iv);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(viewGroup);
            icons.add(bitmap);
        }
        return icons;
    }

    /**
     * Shared by every caller in the process and never cleared in this class, so an info string
     * stays marked until the process ends.
     */
    private static Set amapStoreInfo = new HashSet();

    /**
     * Read-only check of whether clickAmapIcon has already recorded this info; the set is not
     * changed.
     */
    public static boolean AmapIconIsClick(String info){

        if (amapStoreInfo.contains(info)) {
            return true;
        }else{
            return false;
        }
    }
    /**
     * Records a click and reports whether it was a repeat. The first call for a given info adds it
     * and returns false, and every later call returns true. A null info is stored and matched like
     * any other value, since HashSet allows one null.
     */
    public static boolean clickAmapIcon(String info){

        if (amapStoreInfo.contains(info)) {
            return true;
        }else {
            amapStoreInfo.add(info);
            return false;
        }
    }
}
