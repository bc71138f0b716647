/*
 * Loads one member message's detail with a GET whose URL is built from shipId, and forwards the
 * parsed result or the failure message to the view. setShipId has to be called before
 * GetMemberMsgDetail, because the URL uses whatever the field holds at call time.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgDetailView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 智能沟通-会员消息详情-Presenter
 */
public class IntelligentMemberMsgDetailPresenter {
  private IIntelligentMemberMsgDetailView view;
  /**
   * Identifier used to build the detail URL; it keeps its value until setShipId replaces it.
   */
  private String shipId;

  public IntelligentMemberMsgDetailPresenter(IIntelligentMemberMsgDetailView view) {
    this.view = view;
  }

  public void GetMemberMsgDetail() {
    HttpRequestUtils.getHttpData(HttpUtils.GetMemberMsgDetail(shipId), new ICallBack<MemberMsgInfoBean>() {
      @Override
      public void success(MemberMsgInfoBean memberMsgInfo) {
        if (null != view) {
          view.getMemberDetailResSuccess(memberMsgInfo);
        }
      }

      @Override
      public void fail(String s, boolean b) {
        if (null != view) {
          view.getMemberDetailResFail(s);
        }
      }
    }, MemberMsgInfoBean.class);
  }

  public void setShipId(String shipId) {
    this.shipId = shipId;
  }
}
