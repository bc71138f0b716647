package com.jh.specialsupplyareacomponentinterface.callback;

import android.content.Context;

/**
 * 提供给外部组件打开专供街区
 */
public interface IOpenSpecialSupplyArea {

	/**
	 * 打开专供街区
	 */
	public void openSpecialSupplyAreaActivity(Context context);
}
