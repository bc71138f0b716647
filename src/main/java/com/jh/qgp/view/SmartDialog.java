/*
 * Base class for bottom-anchored, full-width dialogs, built the same way as SelectProSkuDialog.
 * onCreate inflates the layout from getLayId, makes the dialog cancelable by back and by an
 * outside touch, and sets width to match the parent and height to wrap content. It then calls
 * initView with the inflated root before initData. The dialog dismisses itself when stopped and
 * when back is pressed.
 */
package com.jh.qgp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelmedor.commonlib.qgppubliccomponent.R;

public abstract class SmartDialog extends Dialog {
	private Context context;
	private View view;

	public SmartDialog(Context context) {
		// Every subclass gets the fixed WheelDialogStyle theme.
		super(context, R.style.WheelDialogStyle);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates with the constructor's context and no parent; the window params below size it
		// instead.
		view = LayoutInflater.from(context).inflate(getLayId(), null);
		setContentView(view);

		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		// Changes to the params take effect only once they are written back with setAttributes.
		dialogWindow.setAttributes(lp);
		initView(view);
		initData();
	}

	protected abstract int getLayId();

	protected abstract void initView(View view);

	protected abstract void initData();

	@Override
	protected void onStop() {
		super.onStop();
		// A dialog still showing when it stops is dismissed.
		if (isShowing()) {
			dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back dismisses the dialog. Every key returns false without calling super, so none is
		// reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
			dismiss();
			return false;
		}
		return false;
	}

}
