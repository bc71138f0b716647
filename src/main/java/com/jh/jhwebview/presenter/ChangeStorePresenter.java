/*
 * Requests the list of stores the signed-in user can switch to and reports the outcome to a
 * ChangeStoreView. requestChangeStore fills a ReqChangeStore with the app id, account and user id,
 * then sends it through HttpUtil to the address built by getStoreList. A success response goes to
 * changeStoreSuccess, while a response flagged unsuccessful or a transport failure goes to
 * changeStoreError.
 */
package com.jh.jhwebview.presenter;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhwebview.dto.ReqChangeStore;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhwebview.view.ChangeStoreView;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

/**
 * 切换门店数据处理类
 *
 */
public class ChangeStorePresenter {
    private Context mContext;
    private ChangeStoreView mChangeStoreView;


    public ChangeStorePresenter(Context context, ChangeStoreView iChangeStoreView) {
        mContext = context;
        mChangeStoreView = iChangeStoreView;
    }

    /**
     * 请求切换门店列表
     */
    public void requestChangeStore() {
        ReqChangeStore changeStore = new ReqChangeStore();
        changeStore.setAppId(AppSystem.getInstance().getAppId());
        changeStore.setUserAccount(ILoginService.getIntance().getAccount());
        changeStore.setUserId(ILoginService.getIntance().getLoginUserId());
        // Every branch checks mChangeStoreView for null, so a presenter built with a null view
        // still sends the request but drops the result.
        HttpUtil.getHttpData(changeStore, getStoreList(), new ICallBack<ResChangeStore>() {
            @Override
            public void success(ResChangeStore resChangeStore) {
                // A reply that arrives with isIsSuccess false is reported as an error carrying the
                // server's message instead of being passed on as data.
                if (resChangeStore.isIsSuccess()) {
                    if (mChangeStoreView != null) {
                        mChangeStoreView.changeStoreSuccess(resChangeStore);
                    }
                } else {
                    if (mChangeStoreView != null) {
                        mChangeStoreView.changeStoreError(resChangeStore.getMessage());
                    }
                }
            }

            @Override
            public void fail(String msg, boolean isReTry) {
                // The retry flag is ignored; only the failure text reaches the view.
                if (mChangeStoreView != null) {
                    mChangeStoreView.changeStoreError(msg);
                }
            }
        }, ResChangeStore.class);
    }

    public static String getStoreList() {
        // No separator is inserted between the configured TVDeviceAddress base and the path, so
        // the URL is well formed only when that base ends with a slash.
        return AddressConfig.getInstance().getAddress("TVDeviceAddress") + "SynPatrol/GetStoreList";
    }
}
