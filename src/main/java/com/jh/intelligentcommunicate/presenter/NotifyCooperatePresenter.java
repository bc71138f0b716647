/*
 * Fetches one page of the cooperation list for a release, showing a progress dialog while the post
 * is in flight, and reports the outcome to a callback. The request carries the current user's id
 * from ContextDTO plus the release id and paging values the caller gives. A typed response counts
 * as success only when isSuccess is true. A null or unsuccessful response, like a transport error,
 * goes to getCooperateListFail.
 */
package com.jh.intelligentcommunicate.presenter;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.intelligentcommunicate.dto.request.GetCooperateReq;
import com.jh.intelligentcommunicate.dto.result.GetCooperateListRes;
import com.jh.intelligentcommunicate.interfaces.INotifyCooperateCallback;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class NotifyCooperatePresenter {
	/**
	 * Receives results; it may be null, in which case responses are dropped.
	 */
	INotifyCooperateCallback callback;
	public NotifyCooperatePresenter(INotifyCooperateCallback callback){
		this.callback = callback;
	}
	
	public void GetConveyNergyList(Context context,String releaseId,int PageIndex,int PageSize){
		GetCooperateReq req = new GetCooperateReq();
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setReleaseId(releaseId);
		req.setPageIndex(PageIndex);
		req.setPageSize(PageSize);
		// The dialog is created and shown before the request is sent, so context has to be able to
		// host a dialog.
		final ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context,"正在加载");
		progressDialog.show();
        HttpRequestUtils.postHttpData(req, HttpUtils.GetConveyNergyList(),
                new ICallBack<GetCooperateListRes>() {

                    @Override
                    public void success(GetCooperateListRes result) {
                        // The dialog is always dismissed; a null result is reported as a failure.
                        progressDialog.dismiss();
                        if (callback != null) {
                        	if (result == null) {
                        		// A null result is reported with an empty message and false as the
                        		// network flag.
                        		callback.getCooperateListFail("", false);
                        	} else if (result.isSuccess()) {
        						callback.getCooperateListSuccess(result);
        					} else {
        						// A response flagged unsuccessful passes its own message on,
        						// always with false as the network flag.
        						callback.getCooperateListFail(result.getMessage(), false);
        					}
                        }
					        
                    }

                    @Override
                    public void fail(String msg, boolean networkError) {
                    	if (callback != null) {
                    		progressDialog.dismiss();
                            callback.getCooperateListFail(msg,networkError);
                        }
                    }
        }, GetCooperateListRes.class);
	}
}
