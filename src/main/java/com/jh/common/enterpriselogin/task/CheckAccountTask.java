/*
 * Posts a CheckAccountReq to PublicUrls.checkAccount and treats the reply as a plain string.
 * doTask stores the parsed string in returnInfo and success reads it. No network, a null reply, an
 * unparsable reply and an uninitialised web client all end as a JHException whose message fail
 * forwards to the callback.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.req.CheckAccountReq;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

public class CheckAccountTask extends BaseTask {
	private String requestUrl = PublicUrls.checkAccount();
	private CheckAccountReq dataReq;
	/**
	 * Holds the parsed reply; success expects it to be set.
	 */
	private String returnInfo = null;
	private resultCallBack<String> callback;
	private Context mContext;

	public CheckAccountTask(Context context, CheckAccountReq dataReq, final resultCallBack<String> callback) {
		this.dataReq = dataReq;
		this.callback = callback;
		mContext=context;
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
					String.class);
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
			// Exact, case-sensitive match: only the string true counts as success. Any other
			// reply, such as false or TRUE, is passed to failed as the message.
			if ("true".equals(returnInfo)) {
				callback.success(returnInfo);
			} else {
				callback.failed(returnInfo);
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
