/*
 * Fetches user details by posting a one-field AccountReq, built from the given user id, to
 * PublicUrls.getUserInfo and parsing the reply as UserInfoRes. doTask performs the request and
 * keeps the parsed reply in returnInfo. success then accepts the reply only if it carries a user
 * id. No network, a null or unparsable reply and an uninitialised web client become a JHException
 * whose message fail forwards to the callback.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.res.UserInfoRes;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

public class GetUserInfoTask extends BaseTask {
    private String requestUrl = PublicUrls.getUserInfo();
    /**
     * Built in the constructor from UserId, so the request body holds only that value.
     */
    private AccountReq dataReq;
    private UserInfoRes returnInfo = null;
    private resultCallBack<UserInfoRes> callback;
    private Context mContext;


    public GetUserInfoTask(Context context,String UserId,
                           final resultCallBack<UserInfoRes> callback) {
        this.dataReq = new AccountReq(UserId);
        this.callback = callback;
        mContext = context;
    }

    protected String noNetHint() {
        return mContext.getString(R.string.no_work_no_regist);
    }

    @Override
    public void doTask() throws JHException {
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
                    UserInfoRes.class);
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
            // Success is judged by the returned user id, not by a server flag. A reply parsed with
            // an empty or missing user id is reported as the same generic request error that
            // doTask uses.
            if (!TextUtils.isEmpty(returnInfo.getUserId())) {
                callback.success(returnInfo);
            } else {
                callback.failed("数据请求异常");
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
    /**
     * Request body carrying the user id in the field Account.
     */
    class AccountReq {
        String Account;

        public AccountReq(String account){
            this.Account = account;
        }
    }
}
