/*
 * Vertical LinearLayout base: the constructor keeps the context, then runs the subclass hooks
 * initView and initData.
 */
package com.jh.calendar.view;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseView extends LinearLayout implements IViewLifeListener {
    public Context mContext;

    public BaseView(Context context) {
        super(context);
        mContext = context;
        // The hooks run inside this constructor, so subclass field initializers have not yet run
        // when they execute.
        initView();
        initData();
        setOrientation(VERTICAL);
    }

    public abstract void initView();
    public abstract void initData();
}
