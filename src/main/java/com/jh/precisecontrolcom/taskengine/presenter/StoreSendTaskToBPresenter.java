package com.jh.precisecontrolcom.taskengine.presenter;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreSendTaskBusinessInterface;
import com.jh.precisecontrolcom.taskengine.net.res.ResStoreInfo;

import java.util.Collections;

/**
 * The send-task screen of one store: as StoreSendTaskPresenter, and it loads the store's data.
 */
public class StoreSendTaskToBPresenter extends StoreSendTaskPresenter {
    /**
     * This is the same object that the superclass holds, typed here so the store-info callbacks
     * can reach the methods of the business interface.
     */
    private final StoreSendTaskBusinessInterface view;

    public StoreSendTaskToBPresenter(StoreSendTaskBusinessInterface view) {
        super(view);
        this.view = view;
    }

    public static String getStoreInfoUrl() {
        return HttpUrls.getBaseAddress() + "api/TaskEngine/GetStoreInfo";
    }

    /**
     * Posts a one-key map {"StoreId": storeId}. It shows no loading state, so the view's loading
     * state is left as it is.
     */
    public void getStoreInfo(String storeId) {
        HttpRequestUtils.postHttpData(Collections.singletonMap("StoreId", storeId), getStoreInfoUrl(),
                new ICallBack<ResStoreInfo>() {
                    @Override
                    public void success(ResStoreInfo result) {
                        // All three checks must pass. A missing Content counts as a failure, so
                        // loadStoreInfoSuccess never gets null.
                        if (result != null && result.isIsSuccess() && result.getContent() != null) {
                            view.loadStoreInfoSuccess(result.getContent());
                        } else {
                            view.loadStoreInfoFaild();
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetError) {
                        // The error message comes first, then the failure callback.
                        view.showMessage(error);
                        view.loadStoreInfoFaild();
                    }
                }, ResStoreInfo.class);
    }
}
