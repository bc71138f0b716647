package com.jh.qgp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard coming up or going down, by the change in
 * the visible height of its decor view.
 */
public class SoftKeyBoardListener {
    /** Changes of the visible height smaller than this are not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // Never removed. It lives as long as the decor view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                onVisibleHeight(r.height());
            }
        });
    }

    void onVisibleHeight(int visibleHeight) {
        // The first layout only records the baseline height.
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }
        int change = rootViewVisibleHeight - visibleHeight;
        // A drop of more than 200 means the keyboard came up. From 1920 to 1100 gives
        // keyBoardShow(820).
        if (change > MIN_KEYBOARD_HEIGHT) {
            // The baseline moves only on a counted change, so small shifts are measured against
            // the old one.
            rootViewVisibleHeight = visibleHeight;
            if (listener != null) {
                listener.keyBoardShow(change);
            }
        } else if (-change > MIN_KEYBOARD_HEIGHT) {
            rootViewVisibleHeight = visibleHeight;
            if (listener != null) {
                listener.keyBoardHide(-change);
            }
        }
    }

    void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not kept here. The layout listener holds it.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
