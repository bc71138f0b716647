package com.jh.smartecommshopcartcomponentinterface.callback;

import android.content.Context;

/**
 * 智慧商圈购物车
 */
public interface IOpenSmartECommShopCart {

	/**
	 * 打开购物车界面
	 * @param context 上下文
	 */
	public void openSmartECommShopCartActivity(Context context);
}
