package com.jh.info.fiveimp;

import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;

/**
 * Saves and reads five-element records on the five-info service (FiveInfoAddress).
 */
public class FiveInfoImp implements IFiveInfo {

    /**
     * Read on each request, so a changed address is used by the next call. Paths are appended
     * directly, so the address must end with a slash.
     */
    private static String base() {
        return AddressConfig.getInstance().getAddress("FiveInfoAddress");
    }

    /**
     * callback must not be null; the result is passed on as received.
     */
    @Override
    public void AddFiveInfoV2(AddFiveInfoParamsV2 params, final AddFiveInfoCallbackV2 callback) {
        HttpRequestUtils.postHttpData(params, base() + "api/FLApp/Add", new ICallBack<AddFiveInfoResultV2>() {
            @Override
            public void success(AddFiveInfoResultV2 result) {
                callback.addFiveInfoV2Success(result);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                // Network and server failures both arrive only as the error text; isNetError is
                // dropped.
                callback.addFiveInfoV2Fail(error);
            }
        }, AddFiveInfoResultV2.class);
    }

    /**
     * Reports through the queryAll callbacks. callback must not be null.
     */
    @Override
    public void queryFiveInfoV2(QueryFiveInfoParamsV2 params, final QueryFiveInfoCallbackV2 callback) {
        HttpRequestUtils.postHttpData(params, base() + "api/FLApp/Get", new ICallBack<QueryFiveInfoResultV2>() {
            @Override
            public void success(QueryFiveInfoResultV2 result) {
                callback.queryAllFiveInfoV2Success(result);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                // Network and server failures both arrive only as the error text; isNetError is
                // dropped.
                callback.queryAllFiveInfoV2Fail(error);
            }
        }, QueryFiveInfoResultV2.class);
    }
}
