package com.jh.goodactivecomponentinterface.callback;

import android.content.Context;

/**
 * Entry points for opening the good-active and smart-recommendation screens, given the app and
 * shop ids.
 */
public interface IOpenGoodActive {
    /**
     * description : 打开有好物活动控件
     * appId ：AppId
     * activityId：活动Id
     * shopId : 店铺Id
     */
    void openGoodActiveActivity(Context context, String appId, String activityId, String shopId);

    /**
     * description : 打开智能推荐控件
     */
    void openSmartRecommendGoodsActivity(Context context, String appId, String shopId);
}
