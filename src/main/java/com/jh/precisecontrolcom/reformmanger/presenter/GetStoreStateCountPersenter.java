/*
 * Asks the server for the per-state counts of one store and hands the result to an
 * IGetStoreStateCount view. getStoreStateCount builds a request from the given store id plus the
 * logged-in user id and app id, then posts it. A reply that reports success and carries a
 * non-empty content list goes to the success callback. Anything else, including transport
 * failures, goes to the error callback.
 */
package com.jh.precisecontrolcom.reformmanger.presenter;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.iv.IGetStoreStateCount;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqGetStoreStateCount;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStoreStateCount;
import com.jh.system.application.AppSystem;

public class GetStoreStateCountPersenter {
    private Context context;
    /**
     * Held as a strong reference, and every callback checks it for null, so a null view simply
     * drops results.
     */
    private IGetStoreStateCount v;

    public GetStoreStateCountPersenter(Context context, IGetStoreStateCount view) {
        this.context = context;
        this.v = view;
    }

    public void getStoreStateCount(String storeId) {
        ReqGetStoreStateCount reqGetStoreStateCount = new ReqGetStoreStateCount();
        reqGetStoreStateCount.setStoreId(storeId);
        reqGetStoreStateCount.setUserId(ILoginService.getIntance().getLoginUserId());
        reqGetStoreStateCount.setAppId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(reqGetStoreStateCount, HttpUrls.getStoreStatisticalStateCount(), new ICallBack<ResGetStoreStateCount>() {
                    @Override
                    public void success(ResGetStoreStateCount resGetStoreStateCount) {
                        // A reply that reports success but has a null or empty content list counts
                        // as a failure here, not as zero counts.
                        if (resGetStoreStateCount != null && resGetStoreStateCount.isIsSuccess() && resGetStoreStateCount.getContent() != null && resGetStoreStateCount.getContent().size() > 0) {
                            if (v != null) {
                                v.getStoreStateCountSuccess(resGetStoreStateCount);
                            }
                        } else {
                            if (v != null) {
                                v.getStoreStateCountError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (v != null) {
                            // Transport failures pass the library's message string through
                            // unchanged; the boolean flag is not used.
                            v.getStoreStateCountError(s);
                        }
                    }
                }
                , ResGetStoreStateCount.class);
    }
}
