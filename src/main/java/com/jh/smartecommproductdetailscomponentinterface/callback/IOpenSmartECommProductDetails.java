package com.jh.smartecommproductdetailscomponentinterface.callback;

import android.content.Context;

/**
 * 智慧商圈商品详情的接口
 */
public interface IOpenSmartECommProductDetails {

	/**
	 * 打开商品详情
	 * @param context 上下文
	 * @param productId 产品ID
	 * @param shopId 商品shopId
	 */
	public void openSmartECommProductDetailsActivity(Context context,String productId, String shopId);
}
