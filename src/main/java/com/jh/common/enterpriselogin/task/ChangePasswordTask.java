/*
 * Posts a password change request as a serialized ChangePassWordParma to PublicUrls.changePassword
 * and reports the parsed BaseRes through a resultCallBack. doTask does the network work and stores
 * the parsed response in returnInfo, which success then reads, so success depends on doTask having
 * finished without throwing. Every failure in doTask becomes a JHException carrying either the
 * no-network hint or a generic request error. fail passes that message to the callback's
 * one-argument failed.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.req.ChangePassWordParma;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

public class ChangePasswordTask extends BaseTask {
    private String requestUrl = PublicUrls.changePassword();
    private ChangePassWordParma dataReq;
    /**
     * Filled only by doTask; it stays null if the request failed.
     */
    private BaseRes returnInfo = null;
    private resultCallBack<BaseRes> callback;
    private Context mContext;

    public ChangePasswordTask(Context context, ChangePassWordParma dataReq, final resultCallBack<BaseRes> callback) {
        this.dataReq = dataReq;
        this.callback = callback;
        mContext=context;
    }

    protected String noNetHint() {
        return mContext.getString(R.string.no_work_no_regist);
    }


    @Override
    public void doTask() throws JHException {
        // Checked before any request, so an offline device gets the no-network hint instead of a
        // request error.
        if (!NetStatus.hasNet(mContext)) {
            throw new JHException(noNetHint());
        }
        String resultStr;
        try {
            resultStr = ContextDTO.getWebClient().request(requestUrl, GsonUtil.format(dataReq));
            if (resultStr == null) {
                throw new JHException(failMessage());
            }
            returnInfo = GsonUtil.parseMessage(resultStr,
                    BaseRes.class);
            if (returnInfo == null) {
                throw new JHException(failMessage());
            }

        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(failMessage());
        }
    }

    @Override
    public void success() {
        super.success();
        if (callback != null) {
            // The server flag decides the outcome: a parsed reply with isSuccess false goes to
            // failed with the server's own message.
            if (returnInfo.isSuccess()) {
                callback.success(returnInfo);
            } else {
                callback.failed(returnInfo.getMessage());
            }
        }
    }

    @Override
    public void fail(String exception) {
        if (callback != null) {
            callback.failed(exception);
        }
    }

    protected String failMessage() {
        return "数据请求异常";
    }
}
