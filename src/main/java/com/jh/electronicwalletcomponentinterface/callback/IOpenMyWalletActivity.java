package com.jh.electronicwalletcomponentinterface.callback;

import android.content.Context;

/**
 * Every method here opens a screen from the given Context; none of them returns a result.
 */
public interface IOpenMyWalletActivity {
    /**
     * 进入我的钱包界面
     * @param content 上下文
     */
    void openMyWalletActivity(Context content);
    /**
     * 进入积分或者优惠券详情界面
     * @param content 上下文
     * @param type 0:积分,1:优惠券
     */
    void openMyPointOrCoupon(Context content, String type);
    /**
     * 进入企业钱包界面
     * @param context 上下文
     */
    public void openCorporateWalletActivity(Context context);
}
