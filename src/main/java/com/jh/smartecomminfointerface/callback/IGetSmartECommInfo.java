package com.jh.smartecomminfointerface.callback;

/**
 * 获取智慧商圈的信息
 */
public interface IGetSmartECommInfo {

	/**
	 * 获取智慧商圈-购物车-订单列表数据
	 */
	public String getOrderItems();
}
