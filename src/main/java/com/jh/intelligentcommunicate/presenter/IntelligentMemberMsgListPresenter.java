/*
 * Requests one page of member messages and turns the raw response text into a list for the view.
 * The body is fetched as a String rather than a typed object, so empty and "[]" bodies can be
 * handled before parsing. Any other body is parsed by GsonUtil into MemberMsgInfoBean items.
 */
package com.jh.intelligentcommunicate.presenter;

import android.text.TextUtils;

import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能沟通-会员消息列表-Presenter
 */
public class IntelligentMemberMsgListPresenter {
  private IIntelligentMemberMsgListView view;

  public IntelligentMemberMsgListPresenter(IIntelligentMemberMsgListView view) {
    this.view = view;
  }

  public void getMemberMsgList(int pageIndex) {
    // Page size is fixed at 10; pageIndex is passed through unchanged, so the caller tracks which
    // page comes next.
    HttpRequestUtils.getHttpData(HttpUtils.GetMemberMsgList(ParamsUtils.getAppId(), 10, pageIndex, ParamsUtils.getShopId()), new ICallBack<String>() {
      @Override
      public void success(String s) {
        if (null != view) {
          // An empty or "[]" body gives the view a new empty list and skips the parser entirely.
          if (TextUtils.isEmpty(s) || "[]".equals(s)) {
            view.getMemberMsgListSuccess(new ArrayList<>());
          } else {
            List<MemberMsgInfoBean> list = GsonUtil.parseList(s, MemberMsgInfoBean.class);
            view.getMemberMsgListSuccess(list);
          }
        }
      }

      @Override
      public void fail(String s, boolean b) {
        if (null != view) {
          view.getMemberMsgListFail(s);
        }
      }
    }, String.class);
  }
}
