/*
 * Fetches the details of one release and forwards the outcome to an INotifyDetailCallback. The
 * release id must be set before getReleaseDetail is called, because the id is read from the field
 * when the request is built. The request also carries a caller-supplied list of location ids and
 * the logged-in account. The HTTP reply ends in exactly one of two callback methods, the success
 * method or the fail method.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.dto.request.GetNotifyDetailReq;
import com.jh.intelligentcommunicate.dto.result.GetNotifyDetailRes;
import com.jh.intelligentcommunicate.interfaces.INotifyDetailCallback;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailPresenter {

    private String relaseId; //ID

    private List<String> locationIds = new ArrayList<>(); //接收人

    private INotifyDetailCallback mCallback;

    public void setLocationIds(List<String> locationIds) {
        this.locationIds = locationIds;
    }

    /**
     * With this constructor mCallback stays null, so every result of getReleaseDetail is dropped
     * by the null checks below.
     */
    public NotifyDetailPresenter(){

    }

    public NotifyDetailPresenter(INotifyDetailCallback callback){
        mCallback = callback;
    }

    public String getReleaseId() {
        return relaseId;
    }

    public void setReleaseId(String releaseId) {
        this.relaseId = releaseId;
    }

    /**
     * A null relaseId or null list is put into the request as is; nothing here validates it before
     * posting.
     */
    public void getReleaseDetail(List<String> locationIds) {
        GetNotifyDetailReq req = new GetNotifyDetailReq();
        req.setReleaseId(relaseId);
        req.setLocationIds(locationIds);
        req.setAccount(ILoginService.getIntance().getAccount());
        HttpRequestUtils.postHttpData(req, HttpUtils.getReleaseDetail(), new ICallBack<GetNotifyDetailRes>() {
            @Override
            public void success(GetNotifyDetailRes getNotifyDetailRes) {
                // Success is reported only for a non-null reply whose success flag is true. A
                // reply with a false flag reports its own message, and a null reply reports a
                // fixed text; both pass false as the resend flag.
                if (mCallback != null) {
                    if (getNotifyDetailRes != null) {
                        if (getNotifyDetailRes.isIsSuccess()) {
                            mCallback.getNotifyDetailSuccess(getNotifyDetailRes);
                        } else {
                            mCallback.getNotifyDetailFail(getNotifyDetailRes.getMessage(), false);
                        }
                    } else {
                        mCallback.getNotifyDetailFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String result, boolean isSendagain) {
                if (mCallback != null) {
                    mCallback.getNotifyDetailFail(result, isSendagain);
                }
            }
        }, GetNotifyDetailRes.class);
    }
}
