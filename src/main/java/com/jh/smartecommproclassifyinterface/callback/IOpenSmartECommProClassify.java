package com.jh.smartecommproclassifyinterface.callback;

import android.content.Context;

/**
 * 用于打开智慧商圈-商品分类的接口
 */
public interface IOpenSmartECommProClassify {

	/**
	 * 打开商品分类
	 * @param context 上下文
	 * @param productAppId 商品appId
	 * @param productShopId 商品shopId
	 */
	public void openSmartECommProClassifyActivity(Context context, String productAppId, String productShopId);
	
	/**
	 * 打开商品列表
	 * @param context 上下文
	 * @param productAppId 商品appId
	 * @param productShopId 商品shopId
	 * @param classifyName 分类名称
	 */
	public void openSmartECommClassifyProListActivity(Context context, String productAppId, String productShopId, String classifyName);
}
