/*
 * Loads every stored supervise-warning message from the SuperviseWarningMesOperate singleton and
 * passes it to an INotiySuperviseView. Data moves only when getDataBaseData is called, and each
 * call replaces the cached list.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;
import android.os.Handler;

import com.jh.common.app.application.AddressConfig;
import com.jh.precisecontrolcom.message.database.SuperviseWarningMesOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiySuperviseView;
import com.jh.precisecontrolcom.message.message.SuperviseWarningDTO;

import java.util.List;

public class NotitySupervisePresenter {
    private INotiySuperviseView mNotityView;
    private SuperviseWarningMesOperate mPreciseMesOperate;
    private Context mContext;
    private List<SuperviseWarningDTO> list;

    private final String ExamURL = AddressConfig.getInstance().getAddress(
            "WidelyOrganizationWebAddress")
            + "ui/changeSetting/changeSetting.html?";

    public NotitySupervisePresenter(Context mContext, INotiySuperviseView mNotityView) {
        this.mContext = mContext;
        this.mNotityView = mNotityView;
        this.mPreciseMesOperate = SuperviseWarningMesOperate.getInstance(mContext);
        // new Handler() uses the calling thread's Looper, so the presenter must be built on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.sendEmptyMessage(1);
    }

    public void getDataBaseData() {// 获取消息数据库中的数据
        list = mPreciseMesOperate.getMsgAllDTO();
        // A null or empty result calls setNetState(true, false) and never refreshData. Any rows
        // first call setNetState(false, false) and then refreshData with the list.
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
