package com.jh.current.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A screen's area that shows its content or its loading, empty (2) or error (3) state; a tap on the last two retries. */
public class MultipleStatusCustomerView extends FrameLayout {
    /**
     * Starts at 0, the int default, before any state is set.
     */
    private int viewStatus;
    /**
     * Only one listener is kept; each set replaces the last.
     */
    private OnClickListener onRetryClickListener;

    public MultipleStatusCustomerView(Context context) {
        super(context);
    }

    public MultipleStatusCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /** Told when the retry of the empty or error state is tapped. */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }
}
