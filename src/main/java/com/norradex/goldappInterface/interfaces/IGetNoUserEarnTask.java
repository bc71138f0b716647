package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * The gold (earnings) component's task that loads the earnings of a visitor who is not logged in.
 */
public interface IGetNoUserEarnTask {
    /**
     * Returns the task as Object; callBack gets its answer.
     */
    Object getNoUserEarnTask(Context context, IGetNoUserEarnCallBack callBack);
}
