package com.jh.precisecontrolcom.taskengine.presenter;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.taskengine.interfaces.PersonListSearchInterface;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchPerson;

import java.util.Arrays;

/**
 * Loads one page of the people a task can be sent to.
 */
public class PersonSearchListPresenter {
    private final PersonListSearchInterface view;

    public PersonSearchListPresenter(PersonListSearchInterface view) {
        this.view = view;
    }

    public static String getPersonListUrl() {
        // The path has no leading slash, so the base address must end with one.
        return HttpUrls.getBaseAddress() + "api/TaskEngine/GetPersonList";
    }

    /**
     * Posts req as the body. The page number is taken from req when the reply arrives, so req is
     * final for the callback.
     */
    public void loadPersonList(final ReqSearchPerson req) {
        HttpRequestUtils.postHttpData(req, getPersonListUrl(), new ICallBack<SearchPerson[]>() {
            @Override
            public void success(SearchPerson[] result) {
                view.hiddenLoading();
                // A null array becomes a null list. Otherwise it is a fixed-size list backed by
                // the array.
                view.loadListSuccess(result == null ? null : Arrays.asList(result), req.getPageNo());
            }

            @Override
            public void fail(String error, boolean isNetError) {
                view.hiddenLoading();
                view.showMessage(error);
                view.loadListFaild();
            }
        }, SearchPerson[].class);
    }
}
