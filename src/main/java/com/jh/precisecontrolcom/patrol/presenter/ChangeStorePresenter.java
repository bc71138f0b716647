/*
 * Sends a store-change request for the logged-in user and reports the outcome to a
 * ChangeStoreView. requestChangeStore gathers the app id, account, user id and org id from global
 * singletons and adds the caller's type string. It sends the request to the address from
 * HttpUtils.getStoreList and turns the reply into one view call: changeStoreSuccess, or
 * changeStoreError with a message.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.patrol.interfaces.ChangeStoreView;
import com.jh.precisecontrolcom.patrol.model.req.ReqChangeStore;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class ChangeStorePresenter {

    private Context mContext;
    private ChangeStoreView mChangeStoreView;


    public ChangeStorePresenter(Context context, ChangeStoreView changeStoreView) {
        this.mContext = context;
        this.mChangeStoreView = changeStoreView;
    }

    /**
     * 切换门店接口
     *
     * @param item
     */
    public void requestChangeStore(String item) {
        ReqChangeStore req = new ReqChangeStore();

        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserAccount(ILoginService.getIntance().getAccount());
        req.setUserId(ILoginService.getIntance().getLoginUserId());
        // The caller's item string is sent as the request type unchanged, with no check for null
        // or empty.
        req.setType(item);
        req.setOrgId(AppCommonParamUtils.getOrgId());
        HttpUtil.getHttpData(req, HttpUtils.getStoreList(), new ICallBack<ResChangeStore>() {
            @Override
            public void success(ResChangeStore responseObject) {
                // A reply that arrives but reports failure goes to changeStoreError with the
                // server message. A transport failure uses that same method with its error text.
                if (responseObject.isIsSuccess()) {
                    if (mChangeStoreView != null) {
                        mChangeStoreView.changeStoreSuccess(responseObject);
                    }
                } else {
                    if (mChangeStoreView != null) {
                        mChangeStoreView.changeStoreError(responseObject.getMessage());
                    }
                }

            }

            @Override
            public void fail(String error, boolean fromCache) {
                if (mChangeStoreView != null) {
                    mChangeStoreView.changeStoreError(error);
                }
            }
        }, ResChangeStore.class);
    }


}
