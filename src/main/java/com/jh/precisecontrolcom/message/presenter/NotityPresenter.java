/*
 * Backs a message view in three ways: it loads stored messages from the PreciseMesOperate
 * singleton, opens the self-check settings web page for a store, and posts an inspect-option
 * detail request. Results reach the view through INotiyView callbacks. A reply the server marks as
 * unsuccessful is shown as a short toast instead.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyView;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineInspct;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class NotityPresenter {
    private INotiyView mNotityView;
    private PreciseMesOperate mPreciseMesOperate;
    private Context mContext;
    private List<MessageDTO> list;

    /**
     * Base page address, resolved once per presenter from the PatrolCheckRipxAddress config key.
     * goToExamp appends the query parameters after the trailing '?'.
     */
    private final String ExamURL = AddressConfig.getInstance().getAddress(
            "PatrolCheckRipxAddress")
            + "ui/changeSetting/changeSetting.html?";

    public NotityPresenter(Context mContext, INotiyView mNotityView) {
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        this.mPreciseMesOperate = PreciseMesOperate.getInstance(mContext);
    }

    public void getDataBaseData() {// 获取消息数据库中的数据
        list = mPreciseMesOperate.getMsgAllDTO();
        // Null and empty lists both call setNetState(true, false) and skip refreshData. Otherwise
        // the view first gets setNetState(false, false) and then the full list.
        if (null != list && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    public void goToExamp(Context context, String storeId) {
        // The query carries the current user, org and app ids plus the given storeId, appended as
        // given. isshowsharebenefitbtn is always 0. Example: storeId "S1" yields
        // "...&StoreId=S1&isshowsharebenefitbtn=0".
        String url = ExamURL + "UserId=" + ContextDTO.getCurrentUserId()
                + "&OrgId=" + AppCommonParamUtils.getOrgId() + "&AppId="
                + AppSystem.getInstance().getAppId() + "&StoreId=" + storeId
                + "&isshowsharebenefitbtn=0";
        // Opens the page in the JH web view titled 自改自查设置 (self-check settings), started from the
        // caller's context rather than the stored one.
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle("自改自查设置");
        jhWebViewData.setUrl(url);
        JHWebReflection.startJHWebview(context, jhWebViewData);
    }

    /**
     * 请求检查项详情
     * @param taskId
     */
    public void requestInspectOptionDetailInfo(String taskId) {
        // Only the app id and the task id are set on the request body.
        ReqExamineInspct reqExamineInspct = new ReqExamineInspct();
        reqExamineInspct.setAppId(ParamUtils.getAppId());
        reqExamineInspct.setInspectOptionTaskId(taskId);

        HttpRequestUtils.postHttpData(reqExamineInspct,
                HttpUtils.requestComInspectOptionDetailInfo(),
                new ICallBack<ResExamineInspect>() {
                    @Override
                    public void success(ResExamineInspect result) {
                        // The IsSuccess flag in the response body, not just a completed call,
                        // decides the outcome. A true flag goes to the view callback, and a false
                        // one toasts the returned message.
                        if (result.isIsSuccess()) {
                            mNotityView.requestInspectOptionDetailInfSuccess(result);
                        } else {
                            BaseToastV.getInstance(mContext).showToastShort(result.getMessage());
                        }
                    }

                    @Override
                    public void fail(String errCode, boolean isNetWordError) {

                    }
                }, ResExamineInspect.class);
    }
}
