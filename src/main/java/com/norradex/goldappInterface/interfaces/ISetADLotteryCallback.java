package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * The gold (earnings) component's ad lottery: its task, told of the result.
 */
public interface ISetADLotteryCallback {
    /**
     * Returns the lottery task as Object; callback gets its result.
     */
    Object setCallback(Context context, IGetADLotteryCallback callback);
}
