package com.jh.takeoutmallcomponentinterface.callback;

import android.content.Context;

/**
 * Implemented by the take-out mall component and reached through the names in Content.
 */
public interface IOpenTakeOutMall {
    /**
     * 打开  外卖商城首页
     *
     * @param context
     * @param type
     */
    void openTakeOutMallHomeActivity(Context context, String type);
}
