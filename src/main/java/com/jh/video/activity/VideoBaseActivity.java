/*
 * Base screen for the video pages that keeps the display awake and holds one shared,
 * non-cancelable progress dialog, which subclasses open with showProgressDialog, retitle with
 * setPregressText and hide with closeProgressDialog.
 */
package com.jh.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

public abstract class VideoBaseActivity extends JHFragmentActivity {

	public Activity mContext;
	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Keeps the screen from dimming or locking for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void showProgressDialog() {
		// The dialog is built once and then reused, so later calls only swap its message and show
		// it again if it is hidden.
		if (null == progressDialog) {
			progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
			progressDialog.setCancelable(false);
		} else {
			progressDialog.setMessage("加载中...");
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void showProgressDialog(String text) {
		if (null == progressDialog) {
			progressDialog = ProgressDialogUtils.getDialog(this, text);
			progressDialog.setCancelable(false);
		} else if (!TextUtils.isEmpty(text)) {
			// Reached only when the dialog is reused and the text is non-empty, so a null or empty
			// text keeps the previous message.
			progressDialog.setMessage(text);
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void setPregressText(String text) {
		if (progressDialog != null && !TextUtils.isEmpty(text)) {
			progressDialog.setMessage(text);
		}
	}

	public void closeProgressDialog() {
		// Any exception from dismiss is printed and swallowed, so closing never throws to the
		// caller, and the dialog object is kept for later reuse.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
