package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.interfaces.INotiyTaskEngineView;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.precisecontrolcom.message.presenter.NotityTaskEnginePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务消息: the messages of this kind kept on the device, read by NotityTaskEnginePresenter; the
 * screens of the other task message kinds show theirs the same way.
 */
public class NotityTaskEntineToBActivity extends MessageListActivity implements INotiyTaskEngineView {

    public static void toStartAcitvity(Context context) {
        start(context, NotityTaskEntineToBActivity.class);
    }

    @Override
    String screenTitle() {
        return "任务消息";
    }

    @Override
    void loadMessages() {
        // The presenter is given this screen as its view, and its refreshData builds the rows.
        new NotityTaskEnginePresenter(this, this).getDataBaseData();
    }

    /**
     * Subclasses call this directly with their own stored messages, so it cannot rely on the
     * presenter.
     */
    @Override
    public void refreshData(List<TaskEngineDTO> msgList) {
        List<String[]> rows = new ArrayList<>();
        for (TaskEngineDTO dto : msgList) {
            // Task messages take their time from getDateTime, not getMsgTime as plain messages do.
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getDateTime()});
        }
        showRows(rows);
    }

    @Override
    public void setNetState(boolean isProgress, boolean netState) {
    }
}
