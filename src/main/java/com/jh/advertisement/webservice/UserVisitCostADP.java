package com.jh.advertisement.webservice;

import com.jh.advertisement.common.HttpUtil;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.norradex.publicAdvertisementInterface.bean.ReqUserVisitCostAD;
import com.norradex.publicAdvertisementInterface.bean.ResUserVisitCostAD;
import com.norradex.publicAdvertisementInterface.interfaces.IUserVisitCostAD;

/**
 * Tells the advertisement server that the user visited a rewarding ad.
 */
public class UserVisitCostADP {
    /**
     * May be null, and then the answer is dropped.
     */
    private final IUserVisitCostAD callBack;

    public UserVisitCostADP(IUserVisitCostAD callBack) {
        this.callBack = callBack;
    }

    public void userVisitCostAd(ReqUserVisitCostAD request) {
        // Sent to the newer submit address. The callbacks run when the answer arrives, after this
        // method has returned.
        HttpRequestUtils.postHttpData(request, HttpUtil.ADVERTISEMENT_SUBMIT_URL_NEW(),
                new ICallBack<ResUserVisitCostAD>() {
                    @Override
                    public void success(ResUserVisitCostAD result) {
                        if (callBack != null) {
                            callBack.userVisitCostAdSuccess(result);
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetError) {
                        if (callBack != null) {
                            // isNetError stays here, so network and server failures look the same
                            // to the callback.
                            callBack.userVisitCostAdError(error);
                        }
                    }
                }, ResUserVisitCostAD.class);
    }
}
