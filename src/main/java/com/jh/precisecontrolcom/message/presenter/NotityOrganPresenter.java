/*
 * Loads every stored early-warning message from the EarlyWarningMesOperate singleton and passes
 * the result to an INotiyOrganView. The caller runs getDataBaseData after construction, and each
 * call replaces the cached list field.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;
import android.os.Handler;

import com.jh.common.app.application.AddressConfig;
import com.jh.precisecontrolcom.message.database.EarlyWarningMesOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyOrganView;
import com.jh.precisecontrolcom.message.message.EarlyWarningDTO;

import java.util.List;

public class NotityOrganPresenter {
    private INotiyOrganView mNotityView;
    private EarlyWarningMesOperate mPreciseMesOperate;
    private Context mContext;
    private List<EarlyWarningDTO> list;

    private final String ExamURL = AddressConfig.getInstance().getAddress(
            "WidelyOrganizationWebAddress")
            + "ui/changeSetting/changeSetting.html?";

    public NotityOrganPresenter(Context mContext, INotiyOrganView mNotityView) {
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        this.mPreciseMesOperate = EarlyWarningMesOperate.getInstance(mContext);
        // new Handler() binds to the current thread's Looper, so this constructor must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.sendEmptyMessage(1);
    }

    public void getDataBaseData() {// 获取消息数据库中的数据
        list = mPreciseMesOperate.getMsgAllDTO();
        // A null list and an empty list are handled the same way. setNetState(true, false) is
        // called and refreshData is skipped. With one or more rows, the first flag is false and
        // the whole list goes to refreshData.
        if (null != list && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    public void goToExamp(Context context, String storeId, String title) {
    }
}
