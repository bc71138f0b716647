/*
 * Sends keyword searches for the map and keeps a local search history. changeMapCommon cancels
 * earlier searches and merges the default map entry with the extra entries. startChangeMapRequest
 * then fills a ChangeMapRequest from those entries, the given points and the project data that
 * MapProjectDataList holds under lestFilter, and posts it; the result or failure goes to the view
 * if one is attached. getFilterData and filterAreaMamage turn the filter selections stored on each
 * entry into request filters. Posted tasks are kept in commonHttpTaskList so that the next search
 * or cancelTask can cancel them.
 */
package com.jh.amapcomponent.supermap.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.database.MapSearchHistoryDB;
import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest.FiltrateItemListBean;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest.FiltrateListBean;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData.ContentBean.MapInfoListBean;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean;
import com.jh.amapcomponent.supermap.mode.response.ResGetConfigMapKeywords;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData.ColumnItemsBean;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData.DataFieldItemBean;
import com.jh.amapcomponent.supermap.mvpbase.BasePresenterImpl;
import com.jh.amapcomponent.supermap.utils.ParamUtils;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.dto.NearFilterData;

import java.util.ArrayList;
import java.util.List;

public class MapSearchCommonPresenter extends BasePresenterImpl<MapSearchCommonContract.View>
		implements MapSearchCommonContract.Presenter {


	/**
	 * Read from ParamUtils on the first request, then reused for every later request made by this
	 * presenter.
	 */
	private String orgId;

	/**
	 * Every task posted since the last clear, whether finished or not.
	 */
	private List<CommonHttpTask> commonHttpTaskList = new ArrayList<>();
	@Override
	public void changeMapCommon(Context context, String searchText, int changeType, LatLng changeCenter, LatLng latLng, LatLng northeast, LatLng southwest, MapInfoListBean defeatMapInfoListBean, List<MapInfoListBean> mapInfoListBeanList, String lestFilter) {
		// Earlier searches are cancelled before the new one is posted, so afterwards the list
		// holds only the new task.
		for (CommonHttpTask commonHttpTask : commonHttpTaskList) {
			commonHttpTask.cancleTask();
		}
		commonHttpTaskList.clear();
		// The default entry goes first, which matters because startChangeMapRequest takes the data
		// range from element 0. defeatMapInfoListBean must be non-null, since its id and map type
		// are read below.
		List<MapInfoListBean> mapInfoListBean = new ArrayList<>();
		mapInfoListBean.add(defeatMapInfoListBean);
		if (mapInfoListBeanList != null && mapInfoListBeanList.size() > 0) {
			mapInfoListBean.addAll(mapInfoListBeanList);
		}
		startChangeMapRequest(mapInfoListBean, changeCenter, latLng, northeast, southwest, defeatMapInfoListBean.getId(),
				defeatMapInfoListBean.getMapType(), lestFilter, searchText);
	}

	@Override
	public void downloadMapIcon(MapInfoListBean defeatMapInfoListBean,
			List<MapInfoListBean> mapInfoListBeanList) {

	}

	@Override
	public void add(Context context, SearchHistoryBean bean) {
				 MapSearchHistoryDB.getInstance(context).insertMessage(bean);
	}

	@Override
	public void getAllSearchHistoryBean(Context context) {
		// With no view attached, nobody can be shown the history, so the database is not read.
		if (mView == null) {
			return;
		}
		List<SearchHistoryBean> dtoList = MapSearchHistoryDB.getInstance(context).getMsgAllDTO();
		// A single extra entry with a dash-line keyword is appended only when some history exists,
		// so an empty history reaches the view as an empty list. For example, three saved entries
		// reach the view as four. The database call must return a list, not null.
		if (dtoList.size() > 0) {
			SearchHistoryBean bean = new SearchHistoryBean();
			bean.setKeyWord("------------");
			dtoList.add(bean);
		}
		mView.showSearchHistoryBean(dtoList);
	}

	private void startChangeMapRequest(List<MapInfoListBean> mapInfoListBeanList,
			LatLng latLng, LatLng centerLatLng, LatLng northeastLatLng,
			LatLng southwestLatLng, String changeMapId, int changeType,
			String lestFilter, String searchText) {
		// Returns silently, with no view callback, when the entries, the northeast corner or the
		// center is missing. latLng and the southwest corner are used below without a check.
		if (mapInfoListBeanList == null || northeastLatLng == null || centerLatLng == null) {
			return;
		}
		List<MapDataTypeInfoListBean> dataTypeInfoListBeanList = new ArrayList<>();
		// The data types of all entries are joined into one list; for example, entries with 3 and
		// 2 types send 5. Each entry's list must be non-null.
		for (MapInfoListBean mapInfoListBean : mapInfoListBeanList) {
			dataTypeInfoListBeanList.addAll(mapInfoListBean.getMapDataTypeInfoList());
		}
		ChangeMapRequest changeMapRequest = new ChangeMapRequest();
		changeMapRequest.setMapId(changeMapId);
		changeMapRequest.setLocationLat(latLng.latitude);
		changeMapRequest.setLocationLon(latLng.longitude);
		changeMapRequest.setSearchText(searchText);
		// Code and level come from the project data stored under lestFilter, which is looked up
		// again on each use.
		changeMapRequest.setCode(MapProjectDataList.getInstance().getMapProjectData(lestFilter).code);
		changeMapRequest.setLevel(MapProjectDataList.getInstance().getMapProjectData(lestFilter).area);
		changeMapRequest.setMapType(changeType);
		changeMapRequest.setMapDataTypeInfoList(dataTypeInfoListBeanList);
		// Filters are sent only when there is no search text; a non-empty search text sends no
		// filter list.
		if (TextUtils.isEmpty(searchText)) {
			List<FiltrateListBean> list = getFilterData(mapInfoListBeanList);
			changeMapRequest.setFiltrateList(list);
		}
		if (orgId == null) {
			orgId = ParamUtils.getOrgId();
		}
		changeMapRequest.setOrgId(orgId);
		changeMapRequest.setDefeatData();
		// The store filter is the project's own filter data if it is set. Otherwise it is built
		// from the filter list of the first bottom layout item of the project's stored map entry
		// and marked as not selected. If neither exists, null is sent.
		NearFilterData nearFilterData = MapProjectDataList.getInstance().getMapProjectData(lestFilter).getNearFilterData();
		if (nearFilterData == null ) {
			if (MapProjectDataList.getInstance().getMapProjectData(lestFilter).mMapInfoListBean != null) {
				MapInfoListBean defeatMapInfoListBean = MapProjectDataList.getInstance()
						.getMapProjectData(lestFilter).mMapInfoListBean;
				if (defeatMapInfoListBean != null
						&& defeatMapInfoListBean.getLayoutConfig() != null) {
					List<BottomBean> bottomList = defeatMapInfoListBean
							.getLayoutConfig().getBottom();
					if (bottomList != null && bottomList.size() > 0) {
						nearFilterData = new NearFilterData();
						nearFilterData.setFilterList(bottomList.get(0)
								.getFilterList());
						nearFilterData.setIsHasSelect(false);
					}
				}
			}
		}
		changeMapRequest.setStoreFilter(nearFilterData);
		// The elevator company list is copied only when the project has category data with
		// content.
		if (MapProjectDataList.getInstance().getMapProjectData(lestFilter).mCategoryMapData != null){
			CategoryMapData tempData = MapProjectDataList.getInstance().getMapProjectData(lestFilter).mCategoryMapData;
			if (tempData != null && tempData.getContent() != null) {
				changeMapRequest.setElevatorCompanyList(MapProjectDataList.getInstance().getMapProjectData(lestFilter).mCategoryMapData.getContent().getElevatorCompanyList());
			}
		}
		changeMapRequest.setNortheastLon(northeastLatLng.longitude);
		changeMapRequest.setNortheastLat(northeastLatLng.latitude);
		changeMapRequest.setSouthwestLat(southwestLatLng.latitude);
		changeMapRequest.setSouthwestLon(southwestLatLng.longitude);
		changeMapRequest.setCenterLat(centerLatLng.latitude);
		changeMapRequest.setCenterLon(centerLatLng.longitude);
		// The data range comes from element 0, which is the default entry when the call comes from
		// changeMapCommon.
		changeMapRequest.setMapDataRange(String.valueOf(mapInfoListBeanList.get(0).getMapDataRange()));
		CommonHttpTask commonHttpTask = HttpRequestUtils.postHttpData(changeMapRequest, HttpUrls.getConfigMapKeywords(), new ICallBack<ResGetConfigMapKeywords>() {
			@Override
			public void success(ResGetConfigMapKeywords tempData) {
				// Success with isSuccess true shows the content. A missing body, or isSuccess
				// false, is reported as a failure with isExtract false and the server message, or
				// null for a missing body. Each branch checks mView because the view may have gone
				// while the request ran.
				if (tempData != null && tempData.isIsSuccess()) {
					if (mView != null) {
						mView.showMapCommon(tempData.getContent());
					}
				} else {
					if (mView != null) {
						mView.showMapCommonFail(tempData != null ? tempData.getMessage() : null, false);

					}
				}
			}

			@Override
			public void fail(String msg, boolean isExtract) {
				if (mView != null) {
					mView.showMapCommonFail(msg, isExtract);
				}
			}
		}, ResGetConfigMapKeywords.class);
		// Kept so that the next search or cancelTask can cancel it.
		commonHttpTaskList.add(commonHttpTask);
	}

	/**
	 * Builds one filter for each usable filter column across all entries, each listing the
	 * selected keys with their levels.
	 */
	private List<FiltrateListBean> getFilterData(List<MapInfoListBean> mapInfoListBeanList) {
		List<FiltrateListBean> filterListBeanList = new ArrayList<>();
		for (MapInfoListBean mapInfoListBean : mapInfoListBeanList) {
			if (mapInfoListBean == null) {
				continue;
			}
			ResMapFilterData.ColumnItemsBeanX columnItemsBeanX = mapInfoListBean.getMapFilterData();
			if(columnItemsBeanX == null || columnItemsBeanX.getColumnItems() == null){
				continue;
			}
			List<ColumnItemsBean> columnItemsBeanList = columnItemsBeanX.getColumnItems();
			if (columnItemsBeanList != null && columnItemsBeanList.size() > 0) {
				for (ColumnItemsBean columnItemsBean : columnItemsBeanList) {
					// Columns that have no field items are skipped.
					if (columnItemsBean == null || columnItemsBean.getData_FieldItem() == null || columnItemsBean.getData_FieldItem().size() <= 0) {
						continue;
					}
					int sourceType = columnItemsBean.getColumn_SourceType();
					// Columns of source type 20, 31 or 32 are also skipped unless they carry
					// initial field data.
					if ((sourceType == 20) ||
							(sourceType == 31) ||
							(sourceType == 32)) {
						if (columnItemsBean.getData_FieldItemInit() == null) {
							continue;
						}
					}
					// The filter is added after its items are gathered even if nothing was
					// selected, so a column can yield a filter with an empty item list.
					FiltrateListBean filtrateListBean = new FiltrateListBean();
					filtrateListBean.setData_FieldName(columnItemsBean.getData_FieldName());
					filtrateListBean.setColumn_DataType(columnItemsBean.getColumn_DataType());
					List<FiltrateItemListBean> filtrateItemListBeanList = new ArrayList<>();
					filtrateListBean.setFiltrate_ItemList(filtrateItemListBeanList);
					for (DataFieldItemBean dataFieldItemBean : columnItemsBean.getData_FieldItem()) {
						if (dataFieldItemBean == null) {
							continue;
						}
						FiltrateItemListBean filtrateItemListBean = new FiltrateItemListBean();
						if (dataFieldItemBean.isIsSelected()){
							// A selected item of source type 20 that is not area managed is not
							// sent itself; instead, filterAreaMamage adds the area-managed
							// selections found beneath it.
							if(sourceType == 20 && !dataFieldItemBean.isAreaManage()){
								filterAreaMamage(filtrateItemListBeanList, dataFieldItemBean);
								continue;
							}
							// The item is added before its fields are set; because the list holds
							// the same object, the values still reach the request.
							filtrateItemListBeanList.add(filtrateItemListBean);
							filtrateItemListBean.setData_FieldData(dataFieldItemBean.getKey());
							filtrateItemListBean.setData_Level(dataFieldItemBean.getLevel());
						}
						// For these source types, selected children are added after the parent,
						// and if no child is selected the parent's own item is removed. For
						// example, a selected parent with child A selected and B not gives
						// [parent, A], and a selected parent with no selected child gives []. An
						// unselected parent with a selected child gives [A], and the remove finds
						// nothing. A parent with no children keeps its own item.
						if ((sourceType == 10)
								|| (sourceType == 11)
								|| (sourceType == 50)
								|| (sourceType == 51)
								|| (sourceType == 60)
								) {
							if (dataFieldItemBean.getSubData() == null || dataFieldItemBean.getSubData().size() <= 0) {
								continue;
							}
							boolean isSelect = false;
							for (DataFieldItemBean subDataFieldItemBean : dataFieldItemBean.getSubData()) {
								if (subDataFieldItemBean == null) {
									continue;
								}
								if (subDataFieldItemBean.isIsSelected()) {
									isSelect = true;
									FiltrateItemListBean subFiltrateItemListBean = new FiltrateItemListBean();
									filtrateItemListBeanList.add(subFiltrateItemListBean);
									subFiltrateItemListBean.setData_FieldData(subDataFieldItemBean.getKey());
									subFiltrateItemListBean.setData_Level(subDataFieldItemBean.getLevel());
								}
							}
							if (!isSelect) {
								filtrateItemListBeanList.remove(filtrateItemListBean);
							}
						}
					}
					filterListBeanList.add(filtrateListBean);
				}
			}
		}
		return filterListBeanList;
	}

	/**
	 * 过滤地理组织管理的区域的问题
	 * @param sublist
	 * @param subDataFieldItemBean
	 */
	private void filterAreaMamage(List<FiltrateItemListBean> sublist, ResMapFilterData.DataFieldItemBean subDataFieldItemBean){
		// Walks the tree depth first. A node that is both selected and area managed is added and
		// its children are not visited; any other node is searched through its children. For
		// example, an unselected node holding a selected, area-managed child adds only that child,
		// even if the child has selected children of its own.
		if (subDataFieldItemBean == null || subDataFieldItemBean.getSubData() == null) {
			return;
		}
		for (DataFieldItemBean dataFieldItemBean : subDataFieldItemBean.getSubData()) {
			if (dataFieldItemBean == null) {
				continue;
			}
			FiltrateItemListBean filtrateItemListBean = new FiltrateItemListBean();
			if (dataFieldItemBean.isIsSelected() && dataFieldItemBean.isAreaManage()){
				sublist.add(filtrateItemListBean);
				filtrateItemListBean.setData_FieldData(dataFieldItemBean.getKey());
				filtrateItemListBean.setData_Level(dataFieldItemBean.getLevel());
			} else {
				filterAreaMamage(sublist, dataFieldItemBean);
			}
		}
	}
	/**
	 * Cancels every task posted so far and empties the list. The same step runs at the start of
	 * each search, so this method is for stopping without starting a new search.
	 */
	public void cancelTask() {
		for (CommonHttpTask commonHttpTask : commonHttpTaskList) {
			commonHttpTask.cancleTask();
		}
		commonHttpTaskList.clear();
	}
}
