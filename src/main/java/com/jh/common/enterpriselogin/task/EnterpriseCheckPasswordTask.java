/*
 * Sends an EnterpriseCheckPasswordReq to PublicUrls.checkPassword and reports the parsed BaseRes.
 * doTask performs the request and leaves the result in returnInfo for success to read. Any problem
 * there is thrown as a JHException carrying the no-network hint or a generic request error, which
 * fail passes on to the callback.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.req.EnterpriseCheckPasswordReq;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

public class EnterpriseCheckPasswordTask extends BaseTask {
	private String requestUrl = PublicUrls.checkPassword();
	private EnterpriseCheckPasswordReq dataReq;
	private BaseRes returnInfo = null;
	private resultCallBack<BaseRes> callback;
	private Context mContext;

	public EnterpriseCheckPasswordTask(Context context,EnterpriseCheckPasswordReq dataReq,
									   final resultCallBack<BaseRes> callback) {
		this.dataReq = dataReq;
		this.callback = callback;
		mContext=context;
	}

	protected String noNetHint() {
		return mContext.getString(R.string.no_work_no_regist);
	}


	@Override
	public void doTask() throws JHException {
		// Stops before touching the web client when there is no network, so the user sees the
		// no-network hint.
		if (!NetStatus.hasNet(mContext)) {
			throw new JHException(noNetHint());
		}
		String resultStr;
		try {
			resultStr = ContextDTO.getWebClient().request(requestUrl, GsonUtil.format(dataReq));
			if (resultStr == null) {
				throw new JHException(failMessage());
			}
			// A reply that cannot be parsed is treated like a missing one; both end in
			// failMessage.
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
			// Only a reply with isSuccess true reaches success; otherwise the server message goes
			// to the one-argument failed.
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
