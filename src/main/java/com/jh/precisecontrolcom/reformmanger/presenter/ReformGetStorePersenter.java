/*
 * Searches stores by name for the logged-in user and reports them to an IGetStoreCallBack view.
 * getStore fills one request with the search key, a fixed size of 100, the app id and the user id,
 * and posts it to the plain store-search URL. When isPageStore is true it also sends a store id
 * read from shared preferences under "PageStoreId", and it posts to the by-condition URL instead.
 * Replies that report success with a non-empty content list reach getStoreSuccess; all others
 * reach getStoreError.
 */
package com.jh.precisecontrolcom.reformmanger.presenter;

import android.content.Context;

import com.jh.common.application.PublicApplication;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.iv.IGetStoreCallBack;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqGetStore;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStore;
import com.jh.system.application.AppSystem;

public class ReformGetStorePersenter {

    private Context context;

    private IGetStoreCallBack v;

    public ReformGetStorePersenter(Context context, IGetStoreCallBack v) {
        this.context = context;
        this.v = v;
    }

    public void getStore(String key,boolean isPageStore) {
        ReqGetStore reqGetStore = new ReqGetStore();
        reqGetStore.setStoreName(key);
        // The size is fixed at 100 and no page index is sent, so each call is a single one-shot
        // query.
        reqGetStore.setSize(100);
        reqGetStore.setAppId(AppSystem.getInstance().getAppId());
        reqGetStore.setUserId(ILoginService.getIntance().getLoginUserId());
        String getStoreUrl = HttpUrls.getStore();
        if(isPageStore){
            // The id is read at call time, so whatever value was most recently saved under
            // "PageStoreId" is the one sent.
            reqGetStore.setStoreId(JHSharedPreferencesUtils.init(PublicApplication.getInstance()).getString("PageStoreId"));
            getStoreUrl = HttpUrls.GetStoreByCondition();
        }
        HttpRequestUtils.postHttpData(reqGetStore, getStoreUrl, new ICallBack<ResGetStore>() {
                    @Override
                    public void success(ResGetStore resGetStore) {
                        if (resGetStore != null && resGetStore.isIsSuccess() && resGetStore.getContent() != null && resGetStore.getContent().size() > 0) {
                            if (v != null) {
                                v.getStoreSuccess(resGetStore);
                            }
                        } else {
                            // An empty list also lands here, so the view sees the fixed error
                            // message rather than an empty result.
                            if (v != null) {
                                v.getStoreError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (v != null) {
                            // The message from the network layer is forwarded as given; the
                            // boolean argument is ignored.
                            v.getStoreError(s);
                        }
                    }
                }
                , ResGetStore.class);
    }
}
