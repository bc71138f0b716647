package com.jh.advertisement.webservice;

import com.jh.advertisement.common.HttpUtil;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.EnergyAdCostBean;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IGetCostAD;

import java.util.Map;

/**
 * Asks the advertisement server for ads, records what an ad cost, and sends the ad log; each
 * answer goes to the callback given at construction.
 */
public class GetCoastADP {
    /**
     * Null unless built with IGetAdData. When set, every answer and failure of every request here
     * goes to it.
     */
    private IGetAdData callBack;

    public GetCoastADP() {
    }

    public GetCoastADP(IGetAdData callBack) {
        this.callBack = callBack;
    }

    public GetCoastADP(IGetCostAD callBack) {
    }

    /** The ads for the request's page, as AdvertiseResponseBean. */
    public void getAdData(Map<String, Object> request) {
        post(request, HttpUtil.getAdDataUrl(), AdvertiseResponseBean.class);
    }

    /** Records a display (1) or a click (0) of an ad, answered as EnergyAdCostBean. */
    public void setEnergyADCost(Map<String, Object> request) {
        post(request, HttpUtil.setEnergyADCostUrl(), EnergyAdCostBean.class);
    }

    /** The rewarding ads; IGetCostAD names no answer, so none is delivered. */
    public void getCoastAd(AdvertiseRequest request) {
        post(request, HttpUtil.ADVERTISEMENT_SERVER_URL_NEW(), AdvertiseResponseBean.class);
    }

    /** Sends one log entry; nothing waits for the answer. */
    public void setLog(Map<String, Object> logMap) {
        // When a callback is set, the log's answer reaches getAdSuccess too.
        post(logMap, HttpUtil.getLogUrl(), Object.class);
    }

    /**
     * One callback serves all four requests, so getAdSuccess may receive an AdvertiseResponseBean,
     * an EnergyAdCostBean or a plain Object, and the receiver must tell them apart.
     */
    private <T> void post(Object request, String url, Class<T> resultClass) {
        HttpRequestUtils.postHttpData(request, url, new ICallBack<T>() {
            @Override
            public void success(T result) {
                if (callBack != null) {
                    callBack.getAdSuccess(result);
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                if (callBack != null) {
                    // isNetError stays here, so the callback cannot tell a network failure from a
                    // server one.
                    callBack.getADError(error);
                }
            }
        }, resultClass);
    }
}
