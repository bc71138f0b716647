/*
 * Declares the calls other modules use to open payment screens. One pay manager reports back
 * through a PayInfoCallBack, with or without an amount. A payment center takes an app token,
 * amount and pay number. Two pay-code scan screens are keyed by store code and interlocu.
 */
package com.jh.paymentcomponentinterface.callback;

import android.app.Activity;
import android.content.Context;

public interface IOpenPayManager {
    String IOPENPAYMANAGER = "IOpenPayManager";

    void openPayManager(Activity context, String appId, int amount, PayInfoCallBack payCallBack);
    void openPayManager(Activity context, String appId, PayInfoCallBack payCallBack);
    void openPaymentCenter(Context context, String appId, String appName, String appToken, int payAmount, String appPayNum);

    /**
     * 进入扫描付款界面
     */
    void openPayCodeScanInfoActivity(Context context, String appId, String storeCode, String storeId, String transFlag,
                                     String payType, int qrc, String payAmt, String interlocu,
                                     String transnum, String payUrl);

    void openPayCodeScanModeInfoActivity(Context context, String appId, String storeCode, String interlocu);
}
