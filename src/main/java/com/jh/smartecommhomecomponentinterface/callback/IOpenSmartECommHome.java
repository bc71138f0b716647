package com.jh.smartecommhomecomponentinterface.callback;

import android.content.Context;

import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;

import java.util.List;

/**
 * 打开智慧商圈首页
 */
public interface IOpenSmartECommHome {

	/**
	 * 打开首页
	 */
	public void openSmartECommHomeActivity(Context context);
	
	/**
	 * 获取(附近商店)布局
	 * @param context 上下文
	 * @param storeLists 店铺列表
	 */
	public ISmartMapRecommendShopView getSmartMapRecommendShopView(Context context,
			List<GetStoreListDto> storeLists);
}
