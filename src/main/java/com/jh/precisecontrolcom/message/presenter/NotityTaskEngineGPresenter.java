/*
 * Loads task-engine messages from the TaskEngineToGOperate singleton for an INotiyTaskEngineView
 * and opens the self-check settings web page. getDataBaseData always calls setNetState before
 * refreshData. goToExamp rebuilds its URL on each call from the PatrolCheckRipxAddress config key
 * and the current user, org and app ids, so config changes take effect on the next call.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyTaskEngineView;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

// G端
public class NotityTaskEngineGPresenter {
    private INotiyTaskEngineView mNotityView;
    private TaskEngineToGOperate mPreciseMesOperate;
    private Context mContext;
    private List<TaskEngineDTO> list;

    public NotityTaskEngineGPresenter(Context mContext, INotiyTaskEngineView mNotityView) {
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        this.mPreciseMesOperate = TaskEngineToGOperate.getInstance(mContext);
    }

    public void getDataBaseData() {// 获取消息数据库中的数据
        // Each call re-reads the whole table and replaces the cached list.
        list = mPreciseMesOperate.getMsgAllDTO();
        // Null and empty results are treated alike: setNetState(true, false) is called and
        // refreshData is skipped.
        if (null != list && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    public void goToExamp(Context context, String storeId) {
        // The self-check settings page on the patrol server; storeId is not included.
        String url = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress")
                + "ui/changeSetting/changeSetting.html?" + "UserId=" + ContextDTO.getCurrentUserId()
                + "&OrgId=" + AppCommonParamUtils.getOrgId() + "&AppId="
                + AppSystem.getInstance().getAppId() + "&isshowsharebenefitbtn=0";
        // The page opens titled 自改自查设置 (self-check settings) through the reflective web view
        // launcher, using the context passed in rather than mContext.
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle("自改自查设置");
        jhWebViewData.setUrl(url);
        JHWebReflection.startJHWebview(context, jhWebViewData);
    }
}
