package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.interfaces.INotiyView;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.presenter.NotityPresenter;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;

import java.util.ArrayList;
import java.util.List;

/**
 * The self-inspection messages kept on the device, read by NotityPresenter.
 */
public class NotityContentActivity extends MessageListActivity implements INotiyView {

    public static void toStartAcitvity(Context context) {
        start(context, NotityContentActivity.class);
    }

    @Override
    String screenTitle() {
        return "自查消息";
    }

    @Override
    void loadMessages() {
        // This screen is handed to the presenter as its view, and its refreshData builds the rows
        // from the messages it is given.
        new NotityPresenter(this, this).getDataBaseData();
    }

    @Override
    public void refreshData(List<MessageDTO> msgList) {
        List<String[]> rows = new ArrayList<>();
        for (MessageDTO dto : msgList) {
            // Each row is title, content, time, the order every list screen here uses.
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getMsgTime()});
        }
        showRows(rows);
    }

    @Override
    public void setNetState(boolean isProgress, boolean netState) {
    }

    @Override
    public void requestInspectOptionDetailInfSuccess(ResExamineInspect result) {
    }
}
