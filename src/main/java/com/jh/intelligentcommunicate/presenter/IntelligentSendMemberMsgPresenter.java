/*
 * Posts a member message built from the current session's app, user, store and shop values, plus a
 * title, content and attachment list held in fields. Callers set those three through the setters
 * and then call sendMemberMsg. The fields are read only at send time, so any that was never set
 * goes out as null. The typed response or the failure message is forwarded to the view when one is
 * attached.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.SendMemberMsgReq;
import com.jh.intelligentcommunicate.dto.result.SendMemberMsgRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentSendMemberMsgView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

/**
 * 智能沟通-发送会员消息-Presenter
 */
public class IntelligentSendMemberMsgPresenter {
  private IIntelligentSendMemberMsgView view;
  private String title;
  private String content;
  /**
   * Package-private, unlike the other fields, so classes in the same package can read or replace
   * it without going through setAttachList.
   */
  List<SendMemberMsgReq.AttachListDTO> attachList;

  public IntelligentSendMemberMsgPresenter(IIntelligentSendMemberMsgView view) {
    this.view = view;
  }

  public void sendMemberMsg() {
    // A new request is built on every send, and the presenter's fields are read into it only here,
    // so later setter calls affect only the next send.
    SendMemberMsgReq sendMemberMsgReq = new SendMemberMsgReq();
    sendMemberMsgReq.setAppId(ParamsUtils.getAppId());
    sendMemberMsgReq.setUserAccount(ParamsUtils.getAccount());
    sendMemberMsgReq.setUserId(ParamsUtils.getUserId());
    sendMemberMsgReq.setUserName(ParamsUtils.getUserName());
    sendMemberMsgReq.setUserImg(ParamsUtils.getUseImg());
    sendMemberMsgReq.setStoreId(ParamsUtils.getStoreId());
    sendMemberMsgReq.setStoreName(ParamsUtils.getStoreName());
    sendMemberMsgReq.setShopId(ParamsUtils.getShopId());
    sendMemberMsgReq.setTitle(title);
    sendMemberMsgReq.setContent(content);
    sendMemberMsgReq.setAttachList(attachList);

    HttpRequestUtils.postHttpData(sendMemberMsgReq, HttpUtils.SendMemberMsg(), new ICallBack<SendMemberMsgRes>() {
      @Override
      public void success(SendMemberMsgRes sendMemberMsgRes) {
        if (null != view) {
          view.sendMemberMsgSuccess(sendMemberMsgRes);
        }
      }

      @Override
      public void fail(String s, boolean b) {
        if (null != view) {
          view.sendMemberMsgFail(s);
        }
      }
    }, SendMemberMsgRes.class);
  }


  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setAttachList(List<SendMemberMsgReq.AttachListDTO> attachList) {
    this.attachList = attachList;
  }
}
