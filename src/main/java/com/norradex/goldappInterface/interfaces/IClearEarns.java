package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * The gold (earnings) component's clearing of the kept earnings.
 */
public interface IClearEarns {
    /**
     * Clears the earnings that this component keeps.
     */
    void executeClearEarns(Context context);
}
