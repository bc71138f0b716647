/*
 * Loads one page of recipients that can be chosen and reports the result to an
 * IGetChoosePeopleListDetailsView. getPeopleList builds the request from the app id, paging
 * values, keyword, the given orgId and the current org id from AppCommonParamUtils, then posts it.
 * A reply reaches getChoosePeopleListSuccess only when it is non-null and flagged successful.
 * Other replies and network failures go to getChoosePeopleListFail. setAllDataSelect is an
 * independent helper that marks a loaded page as fully selected.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.intelligentcommunicate.dto.request.GetChoosePeopleListDetailsReq;
import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListDetailsView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;

import java.util.List;

public class PeopleListPresenter {

    private IGetChoosePeopleListDetailsView view;

    public PeopleListPresenter(IGetChoosePeopleListDetailsView view) {
        this.view = view;
    }

    //获取接收人信息
    public void getPeopleList(String keyword, String orgId,
                              int pageIndex, int pageSize) {
        // The constructor takes its arguments in a different order from this method's parameters:
        // app id, pageIndex, pageSize, keyword, orgId, then the current org id. Keep that order
        // when editing.
        GetChoosePeopleListDetailsReq req = new GetChoosePeopleListDetailsReq(AppSystem.getInstance().getAppId(), pageIndex, pageSize, keyword, orgId, AppCommonParamUtils.getOrgId());
        HttpRequestUtils.postHttpData(req, HttpUtils.getChoosePeopleReslutList(), new ICallBack<PeopleListDetailsRes>() {
            @Override
            public void success(PeopleListDetailsRes peopleListDetailsRes) {
                // A null view silently discards the result. A reply with a false flag reports its
                // message, and a null reply reports a fixed text, both with resend false.
                if (view != null) {
                    if (peopleListDetailsRes != null) {
                        if (peopleListDetailsRes.isIsSuccess()) {
                            view.getChoosePeopleListSuccess(peopleListDetailsRes);
                        } else {
                            view.getChoosePeopleListFail(peopleListDetailsRes.getMessage(), false);
                        }
                    } else {
                        view.getChoosePeopleListFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String result, boolean isSendagain) {
                if (view != null) {
                    view.getChoosePeopleListFail(result, isSendagain);
                }
            }
        }, PeopleListDetailsRes.class);
    }

    /**
     * Mutates the beans in place and returns the same list instance. A null list returns null, and
     * false returns the list untouched, so this never clears a selection. Example: three beans
     * with select false and isAllSelect true leave all three set to true.
     */
    public List<PeopleListDetailsRes.DataBean.DatasBean> setAllDataSelect(List<PeopleListDetailsRes.DataBean.DatasBean> datasBeanList, boolean isAllSelect){
        if (datasBeanList == null){
            return null;
        }
        if (!isAllSelect){
            return datasBeanList;
        }
        for (PeopleListDetailsRes.DataBean.DatasBean bean : datasBeanList) {
                bean.setSelect(true);
        }
        return datasBeanList;

    }
}
