/*
 * A RecyclerView subclass that adds no behaviour of its own; its three constructors pass straight
 * to the superclass, and ChooseConditiaonView creates it with the context-only one.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ChooseOneRecycle extends RecyclerView{
    private float mLastMotionX;
    private float mLastMotionY;

    public ChooseOneRecycle(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChooseOneRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseOneRecycle(Context context) {
        super(context);
    }
}
