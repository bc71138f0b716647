package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.presenter.NotityTaskEngineGPresenter;

/**
 * 任务消息 of the supervisor side, read by NotityTaskEngineGPresenter.
 */
public class NotityTaskEntineToGActivity extends NotityTaskEntineToBActivity {

    public static void toStartAcitvity(Context context) {
        start(context, NotityTaskEntineToGActivity.class);
    }

    /**
     * Only the source differs: the title and row layout are those of the parent task screen.
     */
    @Override
    void loadMessages() {
        new NotityTaskEngineGPresenter(this, this).getDataBaseData();
    }
}
