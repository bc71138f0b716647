/*
 * Registers a new member from name, phone, birthday and gender, adding app, store, user and shop
 * ids from ParamsUtils. The outcome is reported to the view as a fixed success text or the failure
 * message.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.RegMemberReq;
import com.jh.intelligentcommunicate.interfaces.IIntelligentAddMemberView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class IntelligentAddMemberPresenter {

    private IIntelligentAddMemberView view;

    public IntelligentAddMemberPresenter(IIntelligentAddMemberView view) {
        this.view = view;
    }


    public void regMember(String name, String phone, String birthDay, int sex) {
        RegMemberReq req = new RegMemberReq();
        req.setAppId(ParamsUtils.getAppId());
        req.setStoreId(ParamsUtils.getStoreId());
        req.setUserId(ParamsUtils.getUserId());
        req.setPhoneNumber(phone);
        req.setBirthday(birthDay);
        req.setGender(sex);
        req.setShopId(ParamsUtils.getShopId());
        req.setName(name);
        HttpRequestUtils.postHttpData(req, HttpUtils.RegMember(), new ICallBack<String>() {
            // The body is read as a plain String and never inspected, so any response that reaches
            // success is shown as a registration success.
            @Override
            public void success(String s) {
                if (view != null) {
                    view.RegMemberSuccess("注册成功");
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if (view != null) {
                    // Every failure, network errors included, shows the message reported
                    // by the request.
                    view.RegMemberFail(s);
                }
            }
        }, String.class);
    }
}
