package com.jh.common.about.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A row of the about page: a subclass builds its content in initView(); the row's icon and title
 * come from the android:src and android:text attributes of its layout tag.
 */
public abstract class CommonView extends RelativeLayout {
    /**
     * The order fixes the indices read below: 0 is src, 1 is text.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    private int drawIds;
    private CharSequence titles;

    /**
     * Made in code, there are no attributes, so drawIds stays 0 and titles stays null.
     */
    public CommonView(Context context) {
        super(context);
    }

    public CommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A missing src gives 0 and a missing text gives null.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        drawIds = a.getResourceId(0, 0);
        titles = a.getText(1);
        // The TypedArray must be recycled once read; later reads use only the copied fields.
        a.recycle();
    }

    public abstract void initView();

    public Context getContexts() {
        return getContext();
    }

    public int getDrawIds() {
        return drawIds;
    }

    public CharSequence getTitles() {
        return titles;
    }
}
