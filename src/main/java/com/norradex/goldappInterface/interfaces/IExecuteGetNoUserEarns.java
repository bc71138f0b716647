package com.norradex.goldappInterface.interfaces;

import android.content.Context;

import java.util.List;

/**
 * The gold (earnings) component's earnings kept for a visitor who is not logged in.
 */
public interface IExecuteGetNoUserEarns {
    /**
     * The element type is left open, so callers cast each item.
     */
    List<?> executeGetNoUserEarns(Context context);
}
