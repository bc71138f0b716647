package com.jh.precisecontrolcom.taskengine.presenter;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.taskengine.interfaces.FormListSearchInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqFormList;
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;

/**
 * Loads one page of the forms a task can carry.
 */
public class FormListPresenter {
    private final FormListSearchInterface view;

    public FormListPresenter(FormListSearchInterface view) {
        this.view = view;
    }

    public static String getFormListUrl() {
        // The path has no leading slash, so the base address must end with one.
        return HttpUrls.getBaseAddress() + "api/TaskEngine/GetTaskAppForms";
    }

    /**
     * Shows the loading state first. Both callbacks hide it again before anything else.
     */
    public void loadPersonList(final ReqFormList req) {
        view.showLoading();
        HttpRequestUtils.postHttpData(req, getFormListUrl(), new ICallBack<ResFormList>() {
            @Override
            public void success(ResFormList result) {
                view.hiddenLoading();
                // Boolean.TRUE.equals also counts a null flag as failure, so there is no unboxing
                // error.
                if (result != null && Boolean.TRUE.equals(result.isIsSuccess())) {
                    view.loadListSuccess(result.getContent(), req.getPageNo());
                } else {
                    // With no result there is no server message, so null is passed on.
                    view.showMessage(result == null ? null : result.getMessage());
                    view.loadListFaild();
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                view.hiddenLoading();
                view.showMessage(error);
                view.loadListFaild();
            }
        }, ResFormList.class);
    }
}
