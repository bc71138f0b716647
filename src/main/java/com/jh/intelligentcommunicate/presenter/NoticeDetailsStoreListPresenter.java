/*
 * Loads a page of stores for a notice's detail screen, resends a notice to chosen stores, and
 * marks list rows as selected. Both network calls post a request object and sort the outcome into
 * three cases. A successful response goes to the view, a response flagged unsuccessful reports its
 * own message, and a null response reports a fixed message. Transport failures pass through with
 * their flag unchanged. Apart from the view, nothing is kept between calls.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.NoticeDetailsPeopleListReq;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToStoreReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.interfaces.IGetNoticeDetailsStoreListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

/**
 * 智能沟通-通知详情门店列表-Presenter
 */
public class NoticeDetailsStoreListPresenter {
    private IGetNoticeDetailsStoreListView view;

    public NoticeDetailsStoreListPresenter(IGetNoticeDetailsStoreListView view) {
        this.view = view;
    }

    public void getStoreList(String id,int pageIndex,int pId,int tm,int type,final List<String> checkIdLi) {
        // The arguments are packed into a NoticeDetailsPeopleListReq in the order given; checkIdLi
        // is handed over as is.
        NoticeDetailsPeopleListReq param = new NoticeDetailsPeopleListReq( id,  pageIndex,  pId,  tm, type, checkIdLi);
        HttpRequestUtils.postHttpData(param, HttpUtils.getNoticeDetailsStoreList(), new ICallBack<NoticeDetailsStoreListRes>() {
            @Override
            public void success(final NoticeDetailsStoreListRes data) {
                if (view != null) {
                    if (data != null) {
                        if (data.isIsSuccess()) {
                            view.getNoticeDetailsStoreList(data);
                        } else {
                            view.getNoticeDetailsStoreListFail(data.getMessage(), false);
                        }
                    } else {
                        // A null body is treated like a server-side failure and reported with a
                        // fixed message and false.
                        view.getNoticeDetailsStoreListFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if(view != null){
                    view.getNoticeDetailsStoreListFail(s,b);
                }
            }
        }, NoticeDetailsStoreListRes.class);
    }

    /**
     * The caller builds the whole request; this method only posts it and routes the three outcomes
     * to the resend callbacks.
     */
    public void reSendNotice(ReSendNoticeToStoreReq reSendNoticeToStoreReq){
        HttpRequestUtils.postHttpData(reSendNoticeToStoreReq, HttpUtils.reSendNoticeToStore(), new ICallBack<ReSendNoticeToPeopleRes>() {
            @Override
            public void success(final ReSendNoticeToPeopleRes data) {
                if (view != null) {
                    if (data != null) {
                        if (data.isIsSuccess()) {
                            view.reSendNoticeSuccess(data);
                        } else {
                            view.reSendNoticeFail(data.getMessage(), false);
                        }
                    } else {
                        view.reSendNoticeFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if (view != null) {
                    view.reSendNoticeFail(s, b);
                }
            }
        }, ReSendNoticeToPeopleRes.class);
    }

    /**
     * Returns the same list it was given, changed in place. null stays null, false leaves every
     * bean as it was without clearing any selection, and true marks each bean selected. For
     * example, three beans with one already selected and isAllSelect true come back with all three
     * selected.
     */
    public List<NoticeDetailsStoreListRes.RelaListBean> setAllDataSelect(List<NoticeDetailsStoreListRes.RelaListBean> mListData, boolean isAllSelect) {
        if (mListData == null) {
            return null;
        }
        if (!isAllSelect) {
            return mListData;
        }
        for (NoticeDetailsStoreListRes.RelaListBean bean : mListData) {
            bean.setSelect(true);
        }
        return mListData;
    }


}
