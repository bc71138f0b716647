/*
 * Contract for opening the goods category screen for one app.
 */
package com.jh.goodsortcomponentinterface.callback;

import android.content.Context;

public interface IOpenGoodSort {

    /**
     * description : 打开商品分类控件
     */
    void openGoodSortActivity(Context context, String appId);
}
