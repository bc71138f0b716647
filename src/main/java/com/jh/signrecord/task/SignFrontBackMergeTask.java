/*
 * A BaseTask whose doTask body is empty and whose success and fail hooks pass the outcome on to a
 * MergeResultCallBack.
 */
package com.jh.signrecord.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;

public class SignFrontBackMergeTask extends BaseTask{

    private MergeResultCallBack mergeResultCallBack;
	private Context mContext;

	public SignFrontBackMergeTask(Context context,MergeResultCallBack mergeCallBack){
	    this.mContext = context;
	    this.mergeResultCallBack = mergeCallBack;
    }

	@Override
	public void doTask() throws JHException {
	}

	@Override
	public void success() {
		super.success();
		// Runs after the base-class handling. A null callback given to the constructor would throw
		// here.
		mergeResultCallBack.success();
	}

	@Override
	public void fail(String exception) {
		super.fail(exception);
		mergeResultCallBack.fail(exception);
	}
}
