/*
 * Declares the contract between a map screen and its presenter. The presenter takes map points,
 * visible bounds, a project key and map entries, and the view exposes callbacks for results,
 * errors and map changes. Presenter extends BasePresenter<View>, which binds each presenter to
 * this View type. Inside this class the nested View hides android.view.View, so Android views are
 * written with their full name.
 */
package com.jh.amapcomponent.supermap.presenter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData.ContentBean.MapInfoListBean;
import com.jh.amapcomponent.supermap.mvpbase.BasePresenter;
import com.jh.amapcomponent.supermap.mvpbase.BaseView;
import com.jh.amapcomponent.supermap.ui.layout.MapViewPagerComLayout;
import com.jh.liveinterface.dto.ChangeMapCommonData;

import java.util.List;

public class MapCommonContract {
	/**
	 * Callbacks the presenter uses to push results, errors, titles and map moves to the screen.
	 */
	public interface View extends BaseView {

		void showMapCommon(ChangeMapCommonData tempData, String searchText);

		void showCategoryMap(CategoryMapData tempData);

		void refreshMapCommon(boolean isRefresh);

		void setMapListData(List<MapModel> mapList);

		void getMapAreadrawStoreSuccess(ChangeMapCommonData tempData);

		void onQrCodeResult(String code);

		void setMapChange(LatLng latLng, float area);
		void setMapTitle(String title);

		void setMapChangeLinsener(PublicMapFragment.OnMapChangeFinish linsener);

		void showDownloadMapIcon();

		void showCategoryMapError(String msg);

		void dismissRightFilterConfig();

		void cancel();
	}

	public interface Presenter extends BasePresenter<View> {

		/**
		 * Takes the visible region as northeast and southwest corners plus a change center and a
		 * point, a default map entry with optional extra entries, and lestFilter alongside
		 * projectKey.
		 */
		void changeMapCommon(Context context, String projectKey, String searchText, int changeType, LatLng changeCenter,
                             LatLng latLng, LatLng northeast, LatLng southwest,
                             MapInfoListBean defeatMapInfoListBean,
                             List<MapInfoListBean> mapInfoListBeanList,
                             String lestFilter);

		/**
		 * The return type is spelled android.view.View because the bare name View here means the
		 * nested contract interface.
		 */
		android.view.View getMapIconList(List<MapDataSourceBean> mapKeyIconList, Context mContext,
							boolean isDelay, int from, float mapLevel, String projectKey);

		void GetMapAreadrawStore(Context mContext, String projectKey, int levelId, LatLng southwestLatLng, LatLng northeastLatLng,
								 LatLng nowLatLng, MapInfoListBean mapInfoListBean, List<MapInfoListBean> mapInfoListBeanList,
								 String buttom, int mMapDataRange, String searchText);

		void saveRoleCodeStatus(Context mContext, int roleStatus);

		void scanCode(Context context, String searchText);

		void downloadMapIcon(List<MapDataSourceBean> mapKeyIconList);

		/**
		 * The three frame-content methods all take a data source, a view pager layout, the source
		 * list, the current map entry, a point and a reverse-geocoded address. The bottom and
		 * delayed variants add the current page index, and the delayed one also takes a Context
		 * and an IBottomViewState declared in MapCommonPresenter.
		 */
		void setViewPagerFrameContentList(MapDataSourceBean mMapDataSourceBean, MapViewPagerComLayout viewPagerView,
                                          List<MapDataSourceBean> mapDataSourceBeanList, MapInfoListBean mNowMapBean, LatLng latLng, RegeocodeAddress address);

		void setBottomFrameContent(MapDataSourceBean mMapDataSourceBean, MapViewPagerComLayout viewPagerView,
                                   List<MapDataSourceBean> mapDataSourceBeanList, MapInfoListBean mNowMapBean,
                                   LatLng layoutLatlng, RegeocodeAddress regeocodeAddress, int currentPageIndex);

		void setFrameContentDelayed(Context context, MapDataSourceBean mMapDataSourceBean, MapViewPagerComLayout viewPagerView,
				List<MapDataSourceBean> mapDataSourceBeanList, MapInfoListBean mNowMapBean, LatLng layoutLatlng,
                                    RegeocodeAddress regeocodeAddress, int currentPageIndex, MapCommonPresenter.IBottomViewState iBottomViewState);
	}
}
