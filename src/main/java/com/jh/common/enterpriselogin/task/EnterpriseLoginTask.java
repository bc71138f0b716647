/*
 * Posts an EnterpriseLoginReq to PublicUrls.login and reports the parsed ContextDTO.ReturnInfo.
 * doTask does the request and parsing and stores the result in returnInfo. It turns no network, a
 * null or unparsable reply and an uninitialised web client into a JHException. success then
 * chooses between the callback's success and failed.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.req.EnterpriseLoginReq;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

public class EnterpriseLoginTask extends BaseTask {
	private String requestUrl = PublicUrls.login();
	private EnterpriseLoginReq dataReq;
	/**
	 * Set by doTask; success dereferences it.
	 */
	private ContextDTO.ReturnInfo returnInfo = null;
	private resultCallBack<ContextDTO.ReturnInfo> callback;
	private Context mContext;

	public EnterpriseLoginTask(Context context,EnterpriseLoginReq dataReq,
							   final resultCallBack<ContextDTO.ReturnInfo> callback) {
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
					ContextDTO.ReturnInfo.class);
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
			// The login outcome is read from isIsSuccess; a false flag passes the server message
			// to failed instead of the ReturnInfo.
			if (returnInfo.isIsSuccess()) {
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
