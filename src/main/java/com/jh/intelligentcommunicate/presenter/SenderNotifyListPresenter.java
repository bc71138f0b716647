/*
 * Requests one page of the current user's release list and routes the reply to an
 * ISenderNotifyCallback. The request carries the app id, the current user id, a fixed cut type,
 * the search type and name, and paging values. Only a non-null reply whose success flag is true
 * reaches getSenderNotifyListSuccess. A false flag, a null reply or a network failure reaches
 * getSenderNotifyListFail instead.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.intelligentcommunicate.dto.request.GetSenderNotifyListReq;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.interfaces.ISenderNotifyCallback;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class SenderNotifyListPresenter {

    private ISenderNotifyCallback callback;

    public SenderNotifyListPresenter(ISenderNotifyCallback callback){
        this.callback = callback;
    }

    //获取通知信息
    public void getReceiveList(String searchName, int pageIndex, int pageSize, int reciveType) {
        GetSenderNotifyListReq req = new GetSenderNotifyListReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setCutType(2);
        req.setSearchType(reciveType);
        req.setSearchName(searchName);
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        HttpRequestUtils.postHttpData(req, HttpUtils.getReleaseList(), new ICallBack<GetSenderNotifyListRes>() {
            @Override
            public void success(GetSenderNotifyListRes getSenderNotifyListRes) {
                // With a null callback the reply is discarded. Otherwise a false success flag
                // reports the reply's message, and a null reply reports a fixed text, both with
                // resend false.
                if (callback != null) {
                    if (getSenderNotifyListRes != null) {
                        if (getSenderNotifyListRes.isIsSuccess()) {
                            callback.getSenderNotifyListSuccess(getSenderNotifyListRes);
                        } else {
                            callback.getSenderNotifyListFail(getSenderNotifyListRes.getMessage(), false);
                        }
                    } else {
                        callback.getSenderNotifyListFail("获取数据出错", false);
                    }
                }
            }

            @Override
            public void fail(String result, boolean isSendagain) {
                if (callback != null) {
                    callback.getSenderNotifyListFail(result, isSendagain);
                }
            }
        }, GetSenderNotifyListRes.class);
    }
}
