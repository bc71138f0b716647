/*
 * Fills in the stored per-business notify status on newly inserted messages, off the main thread,
 * and then announces a refresh. initApp starts a background HandlerThread and registers this
 * object with EventControler. For each MessageInsertBusinessEvent, a Handler on that thread runs
 * ChildCallback, which merges and rewrites the statuses through
 * MessageBusinessNotifyStatusManager. ChildCallback then posts a MessageBusinessRefushEvent to
 * mUihandler, which hands it back to EventControler on the main looper. initApp must run before
 * any insert event is handled, because the background looper comes from threadHandler.
 */
package com.jh.messageremindcomponent.event;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.jh.common.app.application.AppSystem;
import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;
import com.jh.messageremindcomponent.utils.MessageBusinessNotifyStatusManager;
import com.jh.util.GsonUtil;
import com.pelmedor.commonlib.MessageInsertBusinessEvent;
import com.pelmedor.commonlib.MessageRemindDTO;

import java.util.List;

public class MessageBusinessHandler implements AppInit {
    /**
     * Runs on the main looper. A message with what 1 carries a refresh event in obj, and reposting
     * it through EventControler here means subscribers receive it from the main thread.
     */
    private Handler mUihandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                MessageBusinessRefushEvent messageInsertBusinessEvent = (MessageBusinessRefushEvent) msg.obj;
                EventControler.getDefault().post(messageInsertBusinessEvent);
            }
            return false;
        }
    });
    private HandlerThread threadHandler;
    @Override
    public void initApp(Application application, String appid) {
        // Sticky registration means an insert event posted before this point is still delivered
        // once registered, so the HandlerThread is started first.
        threadHandler = new HandlerThread("businessHandler");
        threadHandler.start();
        EventControler.getDefault().registerSticky(this);

    }
    public void onEventMainThread(MessageInsertBusinessEvent event) {
        // A new Handler is built for each event so that its callback can hold that event. All of
        // these Handlers share one looper, so batches are processed one at a time in arrival
        // order.
        Handler mHandler = new Handler(threadHandler.getLooper(), new ChildCallback(event));
        mHandler.sendEmptyMessage(0);
    }
    class ChildCallback implements Handler.Callback{
        MessageInsertBusinessEvent event;
        public ChildCallback(MessageInsertBusinessEvent event) {
            super();
            this.event = event;
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                List<MessageRemindDTO> items = event.getMessages();
                if (items != null) {
                    for (MessageRemindDTO item : items) {
                        String businessCode = item.getBusinessCode();
                        String status = MessageBusinessNotifyStatusManager.getInstance(
                                AppSystem.getInstance().getContext()).getBusinessStatus(businessCode);
                        // A null status means nothing is stored for that code, so the item keeps
                        // the flag it arrived with.
                        if (status != null) {
                            MessageRemindDTO temp = GsonUtil.parseMessage(status, MessageRemindDTO.class);
                            if (temp != null) {
                                item.setBusinessStatus(temp.isBusinessStatus());
                            }
                        }
                    }
                    // Clearing before rewriting leaves only this batch's codes in the store. For
                    // example, if A and B are stored and the event holds A and C, the store ends
                    // with A, carrying its stored flag, and C.
                    MessageBusinessNotifyStatusManager.getInstance(AppSystem.getInstance().getContext()).resetBusinessStatus();
                    for (MessageRemindDTO item : items) {
                        MessageBusinessNotifyStatusManager.getInstance(AppSystem.getInstance().getContext()).setBusinessStatus(item.getBusinessCode(),GsonUtil.format(item));
                    }
                    // This is sent only when the event has a non-null list. An empty list still
                    // clears the store and still triggers a refresh.
                    Message uimsg = Message.obtain(mUihandler,1,new MessageBusinessRefushEvent());
                    mUihandler.sendMessage(uimsg);
                }

            }
            return false;
        }
    }

}
