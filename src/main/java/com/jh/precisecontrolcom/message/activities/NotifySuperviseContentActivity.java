package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.interfaces.INotiySuperviseView;
import com.jh.precisecontrolcom.message.message.SuperviseWarningDTO;
import com.jh.precisecontrolcom.message.presenter.NotitySupervisePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 督办预警: the messages of this kind kept on the device, read by NotitySupervisePresenter.
 */
public class NotifySuperviseContentActivity extends MessageListActivity implements INotiySuperviseView {

    public static void toStartActivity(Context context) {
        start(context, NotifySuperviseContentActivity.class);
    }

    @Override
    String screenTitle() {
        return "督办预警";
    }

    @Override
    void loadMessages() {
        // The presenter reads the stored messages and hands them to refreshData, which fills the
        // list.
        new NotitySupervisePresenter(this, this).getDataBaseData();
    }

    @Override
    public void refreshData(List<SuperviseWarningDTO> msgList) {
        List<String[]> rows = new ArrayList<>();
        for (SuperviseWarningDTO dto : msgList) {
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
