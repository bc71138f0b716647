package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.TaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;

import java.util.List;

/**
 * The send-task screen: the result of sending, and the task categories to pick from.
 */
public interface StoreSendTaskInterface {
    /**
     * Called only when the send succeeded; the response is passed whole.
     */
    void loadListSuccess(ResSendTask resSendTask);

    /**
     * Always follows a showMessage with the reason.
     */
    void loadListFaild();

    /**
     * categories may be null. Otherwise it is a fixed-size list, so adding or removing throws
     * UnsupportedOperationException.
     */
    void loadCategorySuccess(List<TaskCategory> categories);

    void showLoading();

    void hiddenLoading();

    void showMessage(String message);

    Context getViewContext();
}
