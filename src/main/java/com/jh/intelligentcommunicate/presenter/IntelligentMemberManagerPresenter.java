/*
 * Fetches two sets of member-management data over HTTP and hands each result or failure message to
 * a view. getValueCardManage issues a GET with no body. getMemberStat first builds a request from
 * the current app, store, account and user values, then posts it. Both callbacks check the view
 * for null before using it, so responses that arrive after the view is cleared are dropped.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.GetMemberStatReq;
import com.jh.intelligentcommunicate.dto.result.GetMemberStatRes;
import com.jh.intelligentcommunicate.dto.result.GetValueCardManageRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberManagerView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 智能沟通-会员管理-Presenter
 */
public class IntelligentMemberManagerPresenter {
  /**
   * Receives every success and failure callback; it is set once in the constructor and may be
   * null, in which case results are discarded.
   */
  private IIntelligentMemberManagerView view;

  public IntelligentMemberManagerPresenter(IIntelligentMemberManagerView view) {
    this.view = view;
  }

  public void getValueCardManage() {
    HttpRequestUtils.getHttpData(HttpUtils.getValueCardManage(), new ICallBack<GetValueCardManageRes>() {
      @Override
      public void success(GetValueCardManageRes getValueCardManageRes) {
        if (null != view) {
          view.getValueCardManageSuccess(getValueCardManageRes);
        }
      }

      @Override
      public void fail(String s, boolean b) {
        if (null != view) {
          view.getValueCardManageFail(s);
        }
      }
    }, GetValueCardManageRes.class);
  }

  public void getMemberStat() {
    // A fresh request is built on each call, so session values from ParamsUtils are read at call
    // time, not when the presenter is created.
    GetMemberStatReq getMemberStatReq = new GetMemberStatReq();
    getMemberStatReq.setAppId(ParamsUtils.getAppId());
    getMemberStatReq.setStoreId(ParamsUtils.getStoreId());
    getMemberStatReq.setAccount(ParamsUtils.getAccount());
    getMemberStatReq.setUserId(ParamsUtils.getUserId());

    HttpRequestUtils.postHttpData(getMemberStatReq, HttpUtils.GetMemberStat(), new ICallBack<GetMemberStatRes>() {
      @Override
      public void success(GetMemberStatRes getMemberStatRes) {
        if (null != view) {
          view.getMemberStatSuccess(getMemberStatRes);
        }
      }

      @Override
      public void fail(String s, boolean b) {
        if (null != view) {
          view.getMemberStatFail(s);
        }
      }
    }, GetMemberStatRes.class);
  }
}
