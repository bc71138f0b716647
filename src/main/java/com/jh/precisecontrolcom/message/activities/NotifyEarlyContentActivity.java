package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.interfaces.INotiyOrganView;
import com.jh.precisecontrolcom.message.message.EarlyWarningDTO;
import com.jh.precisecontrolcom.message.presenter.NotityOrganPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警消息: the messages of this kind kept on the device, read by NotityOrganPresenter.
 */
public class NotifyEarlyContentActivity extends MessageListActivity implements INotiyOrganView {

    public static void toStartActivity(Context context) {
        start(context, NotifyEarlyContentActivity.class);
    }

    @Override
    String screenTitle() {
        return "预警消息";
    }

    @Override
    void loadMessages() {
        // The presenter reads the stored messages and hands them to refreshData, which fills the
        // list.
        new NotityOrganPresenter(this, this).getDataBaseData();
    }

    @Override
    public void refreshData(List<EarlyWarningDTO> msgList) {
        List<String[]> rows = new ArrayList<>();
        for (EarlyWarningDTO dto : msgList) {
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getDateTime()});
        }
        showRows(rows);
    }

    /**
     * Left empty, as this screen shows only messages stored on the device.
     */
    @Override
    public void setNetState(boolean isProgress, boolean netState) {
    }
}
