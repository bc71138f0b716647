/*
 * Fetches the areas tied to a release id while a loading dialog is held, and passes successful
 * results to the view's area setter.
 */
package com.jh.intelligentcommunicate.presenter;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.request.AreaInfoReq;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class FilterChoosePresenter {

    private ICommunicateChooseView view;
    Context mContext;
    public FilterChoosePresenter(Context context,ICommunicateChooseView view) {
        this.mContext = context;
        this.view = view;
    }

    public void getFilterArea(String id) {
        // The dialog is captured by both callbacks below, which makes it effectively final and
        // lets either path close it.
        ProgressDialog dialog = ProgressDialogUtils.getDialog(mContext,"加载中...");
        AreaInfoReq req = new AreaInfoReq();
        req.setReleaseId(id);
        HttpRequestUtils.postHttpData(req, HttpUtils.GetAreaListByReleaseId(), new ICallBack<AreaInfoMessage>() {
            @Override
            public void success(AreaInfoMessage t) {
                // The dialog is dismissed first on both success and failure, so it closes even
                // when the view is gone or the response is unsuccessful. A failure shows nothing
                // else.
                if(null!=dialog){
                    dialog.dismiss();;
                }
                if (view != null) {
                    if (t != null && t.isSuccess()) {
                        view.setChooseAreaData(t);
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if(null!=dialog){
                    dialog.dismiss();;
                }
            }
        }, AreaInfoMessage.class);

    }
}
