package com.jh.patrolbusinessinterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The view of a store's patrol records that the patrol business component hands out.
 */
public class PatrolRecondsLayout extends LinearLayout {

    public PatrolRecondsLayout(Context context) {
        super(context);
        // Both constructors force vertical after super, so an orientation set in XML is
        // overridden.
        setOrientation(VERTICAL);
    }

    public PatrolRecondsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
