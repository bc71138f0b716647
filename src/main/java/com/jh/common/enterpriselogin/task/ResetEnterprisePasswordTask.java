/*
 * Sends a reset-password request as JSON to a fixed URL and reports the parsed reply to a string
 * callback. doTask does the network work and stores the parsed BaseRes in returnInfo; success()
 * then reads that field, so it depends on doTask having finished without throwing. Every failure
 * inside doTask becomes a JHException carrying a localized message, which fail() passes on to the
 * callback.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.req.ResetEnterprisePasswordParam;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

public class ResetEnterprisePasswordTask extends BaseTask {

	private Context mContext;
	private String requestUrl = PublicUrls.resetSetAuthPassword();
	private ResetEnterprisePasswordParam param;
	private resultCallBack<String> callback;
	private BaseRes returnInfo = null;

	public ResetEnterprisePasswordTask(Context context, ResetEnterprisePasswordParam param, resultCallBack<String> callback) {
		this.param = param;
		this.callback = callback;
		this.mContext = context;
	}

	protected String noNetHint() {
		return mContext.getString(R.string.no_work_no_regist);
	}

	protected String failMessage() {
		return mContext.getString(R.string.regist_fail);
	}

	@Override
	public void doTask() throws JHException {
		// The connectivity check comes first, so an offline device reports the no-network hint
		// instead of the generic failure message.
		if (!NetStatus.hasNet(mContext)) {
			throw new JHException(noNetHint());
		}

		String result = null;
		try {
			result = ContextDTO.getWebClient().request(requestUrl, GsonUtil.format(param));
			if (result == null) {
				throw new JHException(failMessage());
			}
			// A reply that is not null but cannot be parsed still ends up as the generic failure
			// below.
			returnInfo = GsonUtil.parseMessage(result, BaseRes.class);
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
			// returnInfo cannot be null here, because doTask throws whenever the reply or its
			// parse is null.
			if (returnInfo.isSuccess()) {
				callback.success(returnInfo.getMessage());
			} else {
				// Only code "601" is passed to the callback along with the message; any other
				// failure code is dropped and only the message is reported.
				if (returnInfo.getCode() != null && returnInfo.getCode().equals("601")){
					callback.failed(returnInfo.getMessage(), returnInfo.getCode());
				}else {
					callback.failed(returnInfo.getMessage());
				}
			}
		}
	}

	@Override
	public void fail(String exceptionMessage) {
		if (callback != null) {
			callback.failed(exceptionMessage);
		}
	}

}
