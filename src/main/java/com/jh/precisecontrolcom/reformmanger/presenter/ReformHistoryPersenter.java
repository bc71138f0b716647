/*
 * Loads the reform history for one task detail id and reports it to an IGetByTaskDetailIdCallBack.
 * The view is held only through a WeakReference, so if it has been collected before the reply
 * arrives, the reply is dropped without any callback. A successful reply with non-null content
 * passes just the content to the view. An unsuccessful reply passes the server's message, and a
 * null reply passes a fixed error message.
 */
package com.jh.precisecontrolcom.reformmanger.presenter;

import android.content.Context;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.iv.IGetByTaskDetailIdCallBack;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqGetByTaskDetailid;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetByTaskDetailId;

import java.lang.ref.WeakReference;

public class ReformHistoryPersenter {

    private Context context;

    /**
     * Weak so that a pending request does not keep the view alive; the callback checks both the
     * reference and its target first.
     */
    private WeakReference<IGetByTaskDetailIdCallBack> weakReference;

    public ReformHistoryPersenter(IGetByTaskDetailIdCallBack v, Context context) {
        weakReference = new WeakReference<>(v);
        this.context = context;
    }

    public void getByTaskDetailId(String taskDetailId) {
        ReqGetByTaskDetailid reqGetByTaskDetailid = new ReqGetByTaskDetailid();
        // Only the task detail id is sent; no user id or app id is added, unlike the other
        // presenters in this package.
        reqGetByTaskDetailid.setTaskDetailId(taskDetailId);
        HttpRequestUtils.postHttpData(reqGetByTaskDetailid, HttpUrls.getByTaskDetailId(), new ICallBack<ResGetByTaskDetailId>() {
                    @Override
                    public void success(ResGetByTaskDetailId resGetByTaskDetailId) {
                        if (null != weakReference && null != weakReference.get()) {
                            if (resGetByTaskDetailId != null) {
                                if (resGetByTaskDetailId.isIsSuccess() && resGetByTaskDetailId.getContent() != null) {
                                    // Success here does not require a non-empty result: any
                                    // non-null content is forwarded to the view.
                                    weakReference.get().getByTaskDetailIdSuccess(resGetByTaskDetailId.getContent());
                                } else {
                                    weakReference.get().getByTaskDetailIdError(resGetByTaskDetailId.getMessage());
                                }
                            } else {
                                weakReference.get().getByTaskDetailIdError("获取整改历史数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                    }
                }
                , ResGetByTaskDetailId.class);
    }

}
