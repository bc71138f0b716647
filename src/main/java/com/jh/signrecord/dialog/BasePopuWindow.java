/*
 * Base popup that inflates the given layout to fill the screen, takes focus and closes on touches
 * outside its content. It registers itself as its own dismiss listener, with an empty handler for
 * subclasses to override.
 */
package com.jh.signrecord.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopuWindow extends PopupWindow implements PopupWindow.OnDismissListener{

	public Context mContext;
	public View view;
	protected int popHeight;//弹框高度编号

	public BasePopuWindow(Context mContext, int layout_id) {
		super(mContext);

		this.mContext = mContext;

		//加载布局文件
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout_ attributes on the layout's root element are not
		// applied.
		view = inflater.inflate(layout_id, null);
		setContentView(view);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		//设为true时点击空白区域弹框消失;但此时返回键会被popuwindow消耗掉
		setOutsideTouchable(true);
		// A ColorDrawable of 0 is fully transparent, so whatever lies beneath shows through around
		// the content.
		setBackgroundDrawable(new ColorDrawable(0));//透明背景
		setOnDismissListener(this);
	}

	/**
	 * Runs after every dismissal; it does nothing here, and subclasses override it to react.
	 */
	@Override
	public void onDismiss() {

	}
}
