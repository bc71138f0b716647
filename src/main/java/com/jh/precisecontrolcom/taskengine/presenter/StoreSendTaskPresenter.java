package com.jh.precisecontrolcom.taskengine.presenter;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreSendTaskInterface;
import com.jh.precisecontrolcom.taskengine.model.TaskCategory;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSendTask;
import com.jh.precisecontrolcom.taskengine.net.req.ReqTaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;

import java.util.Arrays;

/**
 * Sends a task to the chosen stores and people, and loads the task categories.
 */
public class StoreSendTaskPresenter {
    /**
     * Both requests report to the same view.
     */
    private final StoreSendTaskInterface view;

    public StoreSendTaskPresenter(StoreSendTaskInterface view) {
        this.view = view;
    }

    public static String getSendTaskUrl() {
        return HttpUrls.getBaseAddress() + "api/TaskEngine/SendTask";
    }

    public static String getTaskCategoryUrl() {
        return HttpUrls.getBaseAddress() + "api/TaskEngine/GetTaskCategoryList";
    }

    /**
     * Shows the loading state. Both callbacks hide it again before they report.
     */
    public void sendTask(ReqSendTask req) {
        view.showLoading();
        HttpRequestUtils.postHttpData(req, getSendTaskUrl(), new ICallBack<ResSendTask>() {
            @Override
            public void success(ResSendTask result) {
                view.hiddenLoading();
                if (result != null && result.isIsSuccess()) {
                    view.loadListSuccess(result);
                } else {
                    // A null reply has no server message, so a fixed text is shown instead.
                    view.showMessage(result == null ? "任务发送失败" : result.getMessage());
                    view.loadListFaild();
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                view.hiddenLoading();
                view.showMessage(error);
                view.loadListFaild();
            }
        }, ResSendTask.class);
    }

    /**
     * Shows no loading state. On failure only the message is shown: loadListFaild is not called,
     * and no categories arrive.
     */
    public void getTaskCategoryList(ReqTaskCategory req) {
        HttpRequestUtils.postHttpData(req, getTaskCategoryUrl(), new ICallBack<TaskCategory[]>() {
            @Override
            public void success(TaskCategory[] result) {
                // A null array is passed on as null. Otherwise it is a fixed-size list.
                view.loadCategorySuccess(result == null ? null : Arrays.asList(result));
            }

            @Override
            public void fail(String error, boolean isNetError) {
                view.showMessage(error);
            }
        }, TaskCategory[].class);
    }
}
