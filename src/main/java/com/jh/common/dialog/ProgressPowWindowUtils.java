/*
 * Adds a ProgressView that fills a given RelativeLayout or FrameLayout and returns it hidden, so
 * the caller toggles it with show and dismiss instead of opening a separate window.
 */
package com.jh.common.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ProgressPowWindowUtils {

    /**
     * 在给定的根布局中添加一个全屏的加载视图，初始为隐藏状态
     * @param context
     * @param rootlayout 加载视图所添加到的父布局
     * @param message 加载视图显示的文字
     * @return
     */
    public static  ProgressView getDialog(Context context, RelativeLayout rootlayout, String message){
        ProgressView   progressView =  new ProgressView(context,message,true);
        rootlayout.addView(progressView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view is hidden right after it is added; because it is built cancellable, a tap on it
        // hides it again once shown.
        progressView.dismiss();
        return  progressView ;
    }



    /**
     * Same steps as the RelativeLayout overload, for a FrameLayout parent.
     */
    public static   ProgressView getDialog(Context context, FrameLayout rootlayout, String message){
        ProgressView   progressView =  new ProgressView(context,message,true);
        rootlayout.addView(progressView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView.dismiss();
        return  progressView ;
    }

}
