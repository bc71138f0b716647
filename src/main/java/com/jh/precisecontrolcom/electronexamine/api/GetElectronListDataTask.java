package com.jh.precisecontrolcom.electronexamine.api;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.electronexamine.data.ElectronDataMassage;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;

/**
 * Loads one page of the AI examine records from the AI examine service. Each run posts what
 * initRequest gives at that moment (the request given to the constructor, unless a subclass builds
 * it anew), so one task can be queued again for the next page.
 */
public class GetElectronListDataTask extends JHBaseTask {
    private final IInspectPatrolCallBack<ElectronDataMassage> callBack;
    private final String request;
    private CommonHttpTask task;

    public GetElectronListDataTask(Context context, IInspectPatrolCallBack<ElectronDataMassage> callBack, String request) {
        this.callBack = callBack;
        this.request = request;
    }

    public static String getElectronListUrl() {
        return HttpUrls.getBaseAddress() + "api/AiExamine/GetElectronList";
    }

    public String initRequest() {
        return request;
    }

    /**
     * Each run builds a new CommonHttpTask, and success and fail pass on to it. They must run only
     * after doTask, since task is null before.
     */
    @Override
    public void doTask() throws JHException {
        // initRequest is read on every run, not once when the task is built.
        task = new CommonHttpTask(getElectronListUrl(), initRequest(), null, new ICallBack<ElectronDataMassage>() {
            @Override
            public void success(ElectronDataMassage result) {
                callBack.success(result);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                // isNetError is not passed on: the callback gets only the message.
                callBack.fail(error);
            }
        }, ElectronDataMassage.class);
        task.doTask();
    }

    @Override
    public void success() {
        task.success();
    }

    @Override
    public void fail(String errorMsg) {
        task.fail(errorMsg);
    }
}
