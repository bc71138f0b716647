package com.jh.jhstyle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.publicintelligentsupersion.views.PbStateView;

/**
 * The empty / no-network state of a list: the same view as PbStateView.
 */
public class JHStateView extends PbStateView {

    /**
     * Both constructors just pass through; all behaviour is PbStateView's.
     */
    public JHStateView(Context context) {
        super(context);
    }

    public JHStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
