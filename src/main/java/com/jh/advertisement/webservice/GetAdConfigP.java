package com.jh.advertisement.webservice;

import com.jh.advertisement.common.HttpUtil;
import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.norradex.publicAdvertisementInterface.interfaces.IGetADConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the advertisement server for this app's advertisement settings; IGetADConfig names no
 * answer, so none is delivered.
 */
public class GetAdConfigP {

    public GetAdConfigP(IGetADConfig callBack) {
    }

    public void getConfig() {
        Map<String, Object> request = new HashMap<>();
        // The app id is the only thing sent.
        request.put("AppId", AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(request, HttpUtil.ADVERISEMENT_GET_AD_CONFIG(), new ICallBack<String>() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(String error, boolean isNetError) {
            }
        }, String.class);
    }
}
