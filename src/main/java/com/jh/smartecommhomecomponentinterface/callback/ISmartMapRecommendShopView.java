package com.jh.smartecommhomecomponentinterface.callback;

import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;

import java.util.List;

/**
 * 附近推荐商店的View
 */
public interface ISmartMapRecommendShopView {

	/**
	 * 重置数据
	 */
	public void resetData(List<GetStoreListDto> storeLists);
}
