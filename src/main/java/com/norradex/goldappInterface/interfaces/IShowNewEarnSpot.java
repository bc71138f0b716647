package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * The gold (earnings) component's new-earnings point: whether it shows.
 */
public interface IShowNewEarnSpot {
    /**
     * True when the new-earnings point should be shown.
     */
    boolean showNewEarnSpot(Context context);
}
