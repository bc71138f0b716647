/*
 * Keeps at most one watermark view inside a container supplied by the caller, and builds it
 * through a WatermarkLibray chosen by a numeric type. One shared instance is reached through the
 * Singleton enum. setControlParams must run before addleftBottom or getWatermarkView, because it
 * supplies the activity, the container and the library. addleftBottom records the type it was
 * given, and getWatermarkView reuses that type when isDraw is true.
 */
package com.jh.signrecord.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jh.signrecord.bean.FiveOptionElementsResponse;
import com.video.monitor.R;

public class WatermarkControl {

    private Activity mContent;
    private WatermarkLibray mWatermarkLibray;
    private ViewGroup mVg;
    private View mWatermark;
    private int mType;

    /**
     * The enum constant is created once by the JVM on first use, so every caller shares this
     * control and its current watermark.
     */
    public enum Singleton {
        INSTANCE;
        private WatermarkControl watermarkControl;

        Singleton(){
            watermarkControl = new WatermarkControl();
        }

        public WatermarkControl getInstance(){
            return watermarkControl;
        }
    }

    /**
     * Private, so the enum holder is the only way to get an instance.
     */
    private WatermarkControl(){

    }

    public void setControlParams(Activity mContent, ViewGroup vg, FiveOptionElementsResponse elementsInfo) {
        this.mContent = mContent;
        this.mVg = vg;
        // A new library is created on each call, so elements info from an earlier call is
        // replaced.
        mWatermarkLibray = new WatermarkLibray();
        mWatermarkLibray.setElementsInfo(elementsInfo);
    }

    public void addleftBottom(int type){
        // The previous view comes out of the container first, which keeps at most one watermark
        // there.
        if(null != mWatermark){
            mVg.removeView(mWatermark);
        }
        mWatermark = getWatermarkView(type,false);
        // Stored so that a later getWatermarkView call with isDraw true builds the same kind of
        // watermark.
        mType = type;
        if(null != mWatermark){
            // FrameLayout params with BOTTOM gravity, plus left and bottom margins from dimension
            // resources, place the view at the bottom-left. This relies on the container laying
            // out its children as a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int)mContent.getResources().getDimension(R.dimen.monitro_waternark_margin_left);
            params.bottomMargin = (int)mContent.getResources().getDimension(R.dimen.monitro_waternark_margin_bottom);
            params.gravity = Gravity.BOTTOM;
            mWatermark.setLayoutParams(params);
            if(null != mVg){
                mVg.addView(mWatermark);
            }
        }
    }

    public void removeWatermark() {
        if(null != mWatermark){
            mVg.removeView(mWatermark);
        }
    }

    public View getWatermarkView(int type, boolean isDraw){
        // With isDraw true, the type argument is ignored in favour of the last type passed to
        // addleftBottom (0 if none yet). The flag is also passed to the library, which uses it to
        // pick the draw layouts for types 0 and 1.
        if(isDraw){
            type = mType;
        }
        if(type == 0){
            return mWatermarkLibray.getFiveSign(mContent,isDraw);
        }else if(type == 1){
            return mWatermarkLibray.getFiveAttendance(mContent,isDraw);
        }else if(type == 2){
            return mWatermarkLibray.getDutyAttendance(mContent,isDraw);
        }else if(type == 3){
            return mWatermarkLibray.getOutSignAttendance(mContent,isDraw);
        }else if(type == 4){
            return mWatermarkLibray.getSuperviseAttendance(mContent,isDraw);
        }
        // Any other type yields a plain empty View. Because it is not null, addleftBottom still
        // adds it, as a blank child.
        return new View(mContent);
    }
}
