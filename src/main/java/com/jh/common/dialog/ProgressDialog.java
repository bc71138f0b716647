/*
 * Shows a small centered loading box with a spinner and a text line over a lightly dimmed
 * background. Every constructor leads into the four-argument one, which inflates the layout, looks
 * up the views, then applies the message and the cancel flag. show and dismiss both go through
 * canRun, so they are skipped when the context is missing or the owning Activity is destroyed.
 */
package com.jh.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmedor.commonlib.publiccomponent.R;

/**
 * 简单的加载等待框
 */
public class ProgressDialog extends Dialog {
	private TextView mMessage;
	private Context mContext;
	private ProgressBar dialog_progressbar;
	private LinearLayout progressDialogLL;


	public ProgressDialog(Context context) {
		this(context, context.getString(R.string.loading), false);
	}
	
	public ProgressDialog(Context context, String message) {
		this(context, message, false);
	}
	
	public ProgressDialog(Context context, boolean isCanleableOut) {
		this(context, context.getString(R.string.loading), isCanleableOut);
	}
	
	/**
	 * Any exception while building the box is printed and swallowed, which can leave the view
	 * fields null; the setters below check for that before touching a view.
	 */
	public ProgressDialog(Context context, String message, boolean isCanleableOut) {
		super(context, R.style.process_dialog);
		try {
			setContentView(R.layout.public_component_process_dialog);
			mContext = context;
			// init runs before the two cancel calls because it turns outside touches off; the flag
			// applied afterwards therefore decides the final behaviour.
			init(context);
			setMessage(message);
			setCancelable(isCanleableOut);
			setCanceledOnTouchOutside(isCanleableOut);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void init(Context context) {
		mContext = context;
		setCanceledOnTouchOutside(false);
		mMessage = (TextView) findViewById(com.pelmedor.commonlib.publiccomponent.R.id.progress_dialog_message);
		progressDialogLL = (LinearLayout) findViewById(com.pelmedor.commonlib.publiccomponent.R.id.progressdialog_ll);
		dialog_progressbar = (ProgressBar)findViewById(com.pelmedor.commonlib.publiccomponent.R.id.progress_dialog_processbar);
		getWindow().getAttributes().gravity=Gravity.CENTER;
		WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
		// A dim amount of 0.2 darkens the screen behind the box only lightly, on the 0 to 1 scale
		// where 1 is fully dark.
		layoutParams.dimAmount=0.2f;
		getWindow().setAttributes(layoutParams);
	}

	public void setDialogTouchCanceledOutside(boolean canceledOnTouchOutside){
		setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	public void setProgressBarVisible(int visiable){
		if(dialog_progressbar != null){
			dialog_progressbar.setVisibility(visiable);
		}
	}



	public void setProgressStyle(int progressStyleHorizontal) {
		
	}

	@Override
	public void show() {
		if (canRun())
			super.show();
	}
	
	public void setMessage(String message) {
		if (mMessage != null){
			mMessage.setText(message);
		}
	}
	
	@Override
	public void dismiss() {
		if (canRun())
			super.dismiss();
	}

	/**
	 * Returns false when the context is null, when it is an Activity whose isDestroyed is true, or
	 * when the check itself throws; any other context, such as an application context, passes.
	 */
	public boolean canRun() {
		try {
			if (mContext == null) {
				return false;
			}
			if ((mContext instanceof Activity)
					&& ((Activity) mContext).isDestroyed()) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void setProgressDialogLLPadding(int padding,int padding1,int padding2,int padding3){
		if (progressDialogLL != null){
			progressDialogLL.setPadding(padding,padding1,padding2,padding3);
		}
	}
}
