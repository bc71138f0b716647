/*
 * Declares the search screen's contract: the presenter sends keyword searches and saves and loads
 * search history, and the view receives keyword results, failures and history lists.
 */
package com.jh.amapcomponent.supermap.presenter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData.ContentBean.MapInfoListBean;
import com.jh.amapcomponent.supermap.mode.response.ResGetConfigMapKeywords.ContentDTO;
import com.jh.amapcomponent.supermap.mvpbase.BasePresenter;
import com.jh.amapcomponent.supermap.mvpbase.BaseView;

import java.util.List;

public class MapSearchCommonContract {
	public interface View extends BaseView {

		void showMapCommon(List<ContentDTO> resGetConfigMapKeywordList);

		/**
		 * MapSearchCommonPresenter passes false for isExtract when the server answers without
		 * success, and passes the transport's own flag when the request fails; message may be
		 * null.
		 */
		void showMapCommonFail(String message, boolean isExtract);

		void showSearchHistoryBean(List<SearchHistoryBean> dtoList);
	}

	public interface Presenter extends BasePresenter<View> {

		void changeMapCommon(Context context, String searchText,
				int changeType, LatLng changeCenter, LatLng latLng,
				LatLng northeast, LatLng southwest,
				MapInfoListBean defeatMapInfoListBean,
				List<MapInfoListBean> mapInfoListBeanList, String lestFilter);

		void downloadMapIcon(MapInfoListBean defeatMapInfoListBean,
				List<MapInfoListBean> mapInfoListBeanList);

		void add(Context context, SearchHistoryBean bean);

		void getAllSearchHistoryBean(Context context);

	}
}
