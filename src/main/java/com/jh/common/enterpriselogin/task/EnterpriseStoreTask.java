/*
 * Queries stores by posting a GetStoreDataReq to PublicUrls.getStore, then hands the callback only
 * the store list from the parsed StoreDataRes. doTask does the request and leaves the response in
 * returnInfo for success. Failures there become a JHException with the no-network hint or a
 * store-specific request error, which fail forwards to the callback.
 */
package com.jh.common.enterpriselogin.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.model.req.GetStoreDataReq;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.List;

public class EnterpriseStoreTask extends BaseTask {
	private String requestUrl = PublicUrls.getStore();
	private GetStoreDataReq dataReq;
	private StoreDataRes returnInfo = null;
	private resultCallBack<List<StoreDataRes.Store>> callback;
	private Context mContext;

	public EnterpriseStoreTask(Context context,GetStoreDataReq dataReq,
							   final resultCallBack<List<StoreDataRes.Store>> callback) {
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
					StoreDataRes.class);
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
			if (returnInfo.isSuccess()) {
				// Only the list is passed on, and it can be null or empty even when the flag is
				// true; EnterprisePresenter.getStore checks for that.
				callback.success(returnInfo.getStoreList());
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

	/**
	 * This message differs from the other tasks' generic error, so store lookup failures can be
	 * told apart.
	 */
	protected String failMessage() {
		return "门店数据请求异常";
	}
}
