/*
 * Presenter behind the map screen: it turns the view's current map, viewport corners, location and
 * per-project search and filter state into ChangeMapRequest posts, and hands the parsed results
 * back to the attached view through mView. changeMapCommon is the main path: it cancels every task
 * still tracked in commonHttpTaskList, then startChangeMapRequest builds and sends the request,
 * tracks the new task, and uses the index counter so that only the newest reply reaches
 * showMapCommon. getMapAreadrawStore sends a similar request for a drawn area, without
 * cancellation or staleness checks. scanCode routes scanned codes to device registration
 * (getTypeNewList1, then getSaveDevice), to an invitation flow, or to a store lookup. The
 * remaining methods fill the bottom view pager; setFrameContentDelayed must run first to store the
 * IBottomViewState callback that the other pager methods reuse.
 */
package com.jh.amapcomponent.supermap.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jh.amapcomponent.dialog.LotAcceptInvitedDialog;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.requset.AcceptInvitedRequest;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.jh.amapcomponent.supermap.mode.requset.GetInviteInfoRequest;
import com.jh.amapcomponent.supermap.mode.requset.LotCommonStoreRequest;
import com.jh.amapcomponent.supermap.mode.requset.LotDeviceTypeNew;
import com.jh.amapcomponent.supermap.mode.requset.ReqSingleDetail;
import com.jh.amapcomponent.supermap.mode.response.AcceptInvitedResponse;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.GetInviteInfoResponse;
import com.jh.amapcomponent.supermap.mode.response.LotBaseReturnDto;
import com.jh.amapcomponent.supermap.mode.response.LotDeviceNewType1ListResponse;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.mode.response.ResSingleDetail;
import com.jh.amapcomponent.supermap.mvpbase.BasePresenterImpl;
import com.jh.amapcomponent.supermap.presenter.domian.DownloadMapIcon;
import com.jh.amapcomponent.supermap.presenter.domian.GetMapIcon;
import com.jh.amapcomponent.supermap.ui.layout.MapViewPagerComLayout;
import com.jh.amapcomponent.supermap.utils.MapCommonViewUtils;
import com.jh.amapcomponent.supermap.utils.ParamUtils;
import com.jh.amapcomponent.supermap.utils.ProgressDialogUtils;
import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginManagerUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.deviceinterface.constants.IntelligentDeviceContants;
import com.jh.deviceinterface.interfaces.IntelligentDeviceInterface;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.dto.NearFilterData;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

public class MapCommonPresenter extends BasePresenterImpl<MapCommonContract.View> implements MapCommonContract.Presenter {

    private List<ResGetMapStoreData.StoreBasicList> mDatas;
    /**
     * Bottom-panel callback captured by setFrameContentDelayed and reused by
     * setViewPagerFrameContentList and setBottomFrameContent; it stays null until
     * setFrameContentDelayed has run once, so those two pass null to the layout if they are called
     * first.
     */
    private IBottomViewState onStateCallBack;

    /**
     * Created on the first getMapIconList call with that call's context and key, then reused, so
     * later calls with a different key still go through the first instance.
     */
    private GetMapIcon mGetMapIcon;
    /**
     * Refreshed from ParamUtils on every startChangeMapRequest that gets past its null checks,
     * then copied into the request.
     */
    private String orgId;
    /**
     * Generation counter for viewport requests: each startChangeMapRequest raises it, and its
     * success callback compares the value it captured, so replies from older requests are dropped.
     */
    private int index;
    /**
     * Viewport tasks still in flight; changeMapCommon cancels and clears them before issuing a new
     * request. Area-draw requests are not added here, so changeMapCommon does not cancel them.
     */
    private List<CommonHttpTask> commonHttpTaskList = new ArrayList<>();

    @Override
    public void downloadMapIcon(List<MapDataSourceBean> mapIconDataList) {
        // The DownloadMapIcon singleton is fetched once and kept in mgr, while the download
        // listener is installed again on every call.
        if (mgr == null) {
            mgr = DownloadMapIcon.getInstance();
        }
        mgr.setOnDownloadMapIcon(new DownloadMapIcon.OnDownloadMapIcon() {
            @Override
            public void onDownloadMap(boolean isCompleteDown) {//icon下载回调后刷新视图
                if (mView != null) {
                    mView.showDownloadMapIcon();
                }
            }
        });
        mgr.downloadThreadMapIcon(mapIconDataList);
    }

    @Override
    public View getMapIconList(List<MapDataSourceBean> values, Context context, boolean isLocal, int iconImageWH, float iconTextSize,String key) {
        if (mGetMapIcon == null) {
            mGetMapIcon = GetMapIcon.getInstance(context,key);
        }
        return mGetMapIcon.getGoverIconLayout(values, context, isLocal, iconImageWH, iconTextSize);
    }
    DownloadMapIcon mgr;

    @Override
    public void changeMapCommon(Context context, String from, String uid, int appTypes, LatLng mCurrentLoction, LatLng mCenterLatLng, LatLng mCenterNortletLatLng, LatLng mCenterSouthwLatLng, CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean, List<CategoryMapData.ContentBean.MapInfoListBean> bottomMapInfoList, String Id) {
        // Cancelling first keeps only the newest viewport request alive; cancelled tasks notify
        // the view through the cancel listener set in startChangeMapRequest.
        for (CommonHttpTask task: commonHttpTaskList) {
            task.cancleTask();
        }
        commonHttpTaskList.clear();
        // The tapped map goes first so that startChangeMapRequest reads its data range from index
        // 0; the bottom maps follow, and their data type lists are merged into the same request.
        // mapInfoListBean must not be null, since its id and map type are read below.
        List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoLists = new ArrayList<>();
        mapInfoLists.add(mapInfoListBean);
        if (bottomMapInfoList != null && bottomMapInfoList.size() > 0) {
            mapInfoLists.addAll(bottomMapInfoList);
        }
        startChangeMapRequest(mapInfoLists, mCurrentLoction, mCenterLatLng, mCenterNortletLatLng, mCenterSouthwLatLng, mapInfoListBean.getId(), mapInfoListBean.getMapType(), Id);
    }

    private void startChangeMapRequest(List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoListBeans, LatLng mCurrentLoction, LatLng mCenterLatLng, LatLng mCenterNortletLatLng, LatLng mCenterSouthwLatLng, String mapId, int mapType, String Id) {
        // The counter is raised before the null checks, so even a call that returns early makes
        // every earlier pending reply stale. Example: requests with index 1 and 2 are in flight;
        // when reply 1 arrives, requestIndex 1 < index 2 and it is ignored.
        this.index++;
        int requestIndex = index;
        // Callers must also supply a non-null current location and south-west corner, since both
        // are read below without a check.
        if (mapInfoListBeans == null || mCenterNortletLatLng == null || mCenterLatLng == null) {
            return;
        }
        List<CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean> mapDataTypeInfoLists = new ArrayList<>();
        // Each map info entry must return a non-null data type list, because addAll is called on
        // it directly; the lists are concatenated in list order.
        for (CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean : mapInfoListBeans) {
            mapDataTypeInfoLists.addAll(mapInfoListBean.getMapDataTypeInfoList());
        }
        ChangeMapRequest changeMapRequest = new ChangeMapRequest();
        changeMapRequest.setMapId(mapId);//要切换地图的id
        changeMapRequest.setLocationLat(mCurrentLoction.latitude);//我的位置回传
        changeMapRequest.setLocationLon(mCurrentLoction.longitude);//我的位置回传
        // Search state comes from the per-project entry keyed by Id: with no search id the free
        // search text is sent, otherwise the single search id is sent as a one-element store id
        // list instead of the text.
        if (TextUtils.isEmpty(MapProjectDataList.getInstance().getMapProjectData(Id).mSearchId)) {
            changeMapRequest.setSearchText(MapProjectDataList.getInstance().getMapProjectData(Id).mSearchText);
        }else{
            List<String> storeIds = new ArrayList<>();
            storeIds.add(MapProjectDataList.getInstance().getMapProjectData(Id).mSearchId);
            changeMapRequest.setStoreIds(storeIds);
        }
        // Risk type is only set when it is a non-empty string; the area code and level below are
        // copied in every case.
        if (MapProjectDataList.getInstance().getMapProjectData(Id).getRiskTyp() != null&&MapProjectDataList.getInstance().getMapProjectData(Id).getRiskTyp().length() > 0) {
            changeMapRequest.setRiskType(MapProjectDataList.getInstance().getMapProjectData(Id).getRiskTyp());
        }
            changeMapRequest.setCode(MapProjectDataList.getInstance().getMapProjectData(Id).code);//所在区域的code
            changeMapRequest.setLevel(MapProjectDataList.getInstance().getMapProjectData(Id).area);//所在区域的等级
        changeMapRequest.setMapType(mapType);
        changeMapRequest.setMapDataTypeInfoList(mapDataTypeInfoLists);
        // Filter columns are attached only when there is no search text, so a text search is sent
        // without the user's filter selections.
        if (TextUtils.isEmpty(MapProjectDataList.getInstance().getMapProjectData(Id).mSearchText)) {
            changeMapRequest.setFiltrateList(getFilterData(mapInfoListBeans));//筛选项
        }
        this.orgId = ParamUtils.getOrgId();
        changeMapRequest.setOrgId(orgId);

        changeMapRequest.setDefeatData();

        // When the project has no explicit near filter, a fresh one is built from the filter list
        // of the first bottom entry in the stored map info layout and marked as having no
        // selection; if none of that exists, the filter stays null.
        NearFilterData storeFilter = MapProjectDataList.getInstance().getMapProjectData(Id).getNearFilterData();
        if (storeFilter == null) {
            if (MapProjectDataList.getInstance().getMapProjectData(Id).mMapInfoListBean != null) {
                CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean = MapProjectDataList.getInstance().getMapProjectData(Id).mMapInfoListBean;
                if (mapInfoListBean != null && mapInfoListBean.getLayoutConfig() != null) {
                    List<BottomBean> BottomBeans = mapInfoListBean.getLayoutConfig().getBottom();
                    if (BottomBeans != null && BottomBeans.size() > 0) {
                        storeFilter = new NearFilterData();
                        storeFilter.setFilterList(BottomBeans.get(0).getFilterList());
                        storeFilter.setIsHasSelect(false);
                    }
                }
            }
        }
        changeMapRequest.setStoreFilter(storeFilter);//数据过滤
        if (MapProjectDataList.getInstance().getMapProjectData(Id).mCategoryMapData != null) {
            CategoryMapData categoryMapData = MapProjectDataList.getInstance().getMapProjectData(Id).mCategoryMapData;
            if (categoryMapData != null && categoryMapData.getContent() != null) {
                changeMapRequest.setElevatorCompanyList(MapProjectDataList.getInstance().getMapProjectData(Id).mCategoryMapData.getContent().getElevatorCompanyList());
            }
        }
        changeMapRequest.setNortheastLon(mCenterNortletLatLng.longitude);//ne 右上角经度
        changeMapRequest.setNortheastLat(mCenterNortletLatLng.latitude);//ne 右上角纬度
        changeMapRequest.setSouthwestLat(mCenterSouthwLatLng.latitude);//sw 左下角纬度
        changeMapRequest.setSouthwestLon(mCenterSouthwLatLng.longitude);//sw 左下角经度
        changeMapRequest.setCenterLat(mCenterLatLng.latitude);//中心点纬度
        changeMapRequest.setCenterLon(mCenterLatLng.longitude);//中心点经度
        // The role name comes from the auto-config component when an implementation is registered;
        // without one the field is left unset.
        IAutoConfigTempInterface iComponent = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl(
                "AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (iComponent != null) {
            changeMapRequest.setRoleName(iComponent.getCurrentRoleName());
        }
        // The data range is read from the first entry, which changeMapCommon always fills with the
        // tapped map.
        changeMapRequest.setMapDataRange(String.valueOf(mapInfoListBeans.get(0).getMapDataRange()));//地图数据展示范围
        // The returned task handle is kept below so the next changeMapCommon can cancel it.
        CommonHttpTask commonHttpTask = HttpRequestUtils.postHttpData(changeMapRequest, HttpUrls.getMapDataIcon(), new ICallBack<ChangeMapCommonData>() {

            @Override
            public void success(final ChangeMapCommonData changeMapCommonData) {
                if (mView != null) {
                    synchronized (mView) {
                        // Stale-reply guard: a reply whose captured requestIndex is lower than the
                        // current index belongs to a superseded request and is discarded inside
                        // the lock on the view.
                        if (requestIndex < index) {
                            return;
                        }
                        // A null body is replaced by an empty ChangeMapCommonData, so the view
                        // still receives a result for this project Id.
                        if (changeMapCommonData != null) {
                            if (mView != null) {
                                mView.showMapCommon(changeMapCommonData, Id);
                            }
                        } else {
                            if (mView != null) {
                                mView.showMapCommon(new ChangeMapCommonData(), Id);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String errCode, boolean isCancel) {
                if (mView != null) {
                    // This literal error code marks a cancelled task and only triggers
                    // mView.cancel; every other failure delivers an empty result for Id, the same
                    // as a null success does.
                    if ("canceltaskexcepiton".equals(errCode)) {// 任务被取消
                        mView.cancel();
                    }else{
                        mView.showMapCommon(new ChangeMapCommonData(), Id);
                    }
                }
            }
        }, ChangeMapCommonData.class);
        // Fires when changeMapCommon cancels this task, so the view is told about the
        // cancellation.
        commonHttpTask.setCancelListener(new JHBaseTask.ITaskCancel() {
            @Override
            public void cancel(JHBaseTask task) {
                if(mView!=null){
                    mView.cancel();
                }
            }
        });
        commonHttpTaskList.add(commonHttpTask);
    }

    /**
     * Builds one FiltrateListBean per filter column that has field items and collects the selected
     * keys and levels into its item list. Columns of source type 20, 31 or 32 are skipped when
     * they have no initial data. A column whose items are all unselected is still sent, with an
     * empty item list.
     */
    private List<ChangeMapRequest.FiltrateListBean> getFilterData(List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoListBeans) {
        List<ChangeMapRequest.FiltrateListBean> data = new ArrayList<>();
        for (CategoryMapData.ContentBean.MapInfoListBean listBean : mapInfoListBeans) {
            if (listBean == null) {
                continue;
            }
            ResMapFilterData.ColumnItemsBeanX mapFilterData = listBean.getMapFilterData();
            if (mapFilterData == null || mapFilterData.getColumnItems() == null) {
                continue;
            }
            List<ResMapFilterData.ColumnItemsBean> properties = mapFilterData.getColumnItems();
            if (properties != null && properties.size() > 0) {
                // 行数据
                for (ResMapFilterData.ColumnItemsBean columnItemsBean : properties) {
                    if (columnItemsBean != null && columnItemsBean.getData_FieldItem() != null && columnItemsBean.getData_FieldItem().size() > 0) {
                        int Column_SourceType = columnItemsBean.getColumn_SourceType();//行类型
                        if ((Column_SourceType == 20 || Column_SourceType == 31 || Column_SourceType == 32) && columnItemsBean.getData_FieldItemInit() == null) {
                            continue;
                        }
                        ChangeMapRequest.FiltrateListBean filtrateListBean = new ChangeMapRequest.FiltrateListBean();//一条行数据
                        filtrateListBean.setData_FieldName(columnItemsBean.getData_FieldName());//行名称
                        filtrateListBean.setColumn_DataType(columnItemsBean.getColumn_DataType());//行数据类型
                        List<ChangeMapRequest.FiltrateItemListBean> filtrate_ItemList = new ArrayList<>();
                        filtrateListBean.setFiltrate_ItemList(filtrate_ItemList);

                        for (ResMapFilterData.DataFieldItemBean dataFieldItemBean : columnItemsBean.getData_FieldItem()) {//行属性数据
                            if (dataFieldItemBean == null) {
                                continue;
                            }
                            ChangeMapRequest.FiltrateItemListBean filtrate_item_bean = new ChangeMapRequest.FiltrateItemListBean();
                            // A selected item in a type 20 column that is not itself area-managed
                            // is replaced by its area-managed descendants via filterAreaMamage,
                            // and the continue skips the sub-data step below for it.
                            if (dataFieldItemBean.isIsSelected()) {
                                if (Column_SourceType == 20 && !dataFieldItemBean.isAreaManage()) {
                                    filterAreaMamage(filtrate_ItemList, dataFieldItemBean);
                                    continue;
                                }
                                filtrate_ItemList.add(filtrate_item_bean);
                                filtrate_item_bean.setData_FieldData(dataFieldItemBean.getKey());//行属性值
                                filtrate_item_bean.setData_Level(dataFieldItemBean.getLevel());//属性类型层级
                            }
                            // For types 10, 11, 50, 51 and 60, selected children are appended
                            // after the parent. filtNum works as a flag: if the item has children
                            // but none is selected, the parent entry is removed again. Example:
                            // parent selected, child A selected and B not gives [parent, A]; with
                            // no child selected it gives []. An unselected parent is never added,
                            // so the remove is then a no-op, while its selected children are still
                            // added. An item without children keeps its entry.
                            if (Column_SourceType == 10 || Column_SourceType == 11 || Column_SourceType == 50 || Column_SourceType == 51 || Column_SourceType == 60) {
                                //子数据
                                if (dataFieldItemBean.getSubData() != null && dataFieldItemBean.getSubData().size() > 0) {
                                    int filtNum = 0;
                                    for (ResMapFilterData.DataFieldItemBean dataFieldItemSub : dataFieldItemBean.getSubData()) {
                                        if (dataFieldItemSub == null) {
                                            continue;
                                        }
                                        if (dataFieldItemSub.isIsSelected()) {
                                            if (0 == filtNum) {
                                                filtNum = 1;
                                            }
                                            ChangeMapRequest.FiltrateItemListBean filtrate_item_subbean = new ChangeMapRequest.FiltrateItemListBean();
                                            filtrate_ItemList.add(filtrate_item_subbean);
                                            filtrate_item_subbean.setData_FieldData(dataFieldItemSub.getKey());//行属性值
                                            filtrate_item_subbean.setData_Level(dataFieldItemSub.getLevel());//属性类型层级
                                        }
                                    }
                                    if (0 == filtNum) {
                                        filtrate_ItemList.remove(filtrate_item_bean);
                                    }
                                }
                            }
                        }
                        data.add(filtrateListBean);
                    }
                }
            }
        }
        return data;
    }

    /**
     * Depth-first search of an item's children. A child that is both selected and area-managed is
     * added with its key and level, and its own children are not visited. Every other child,
     * including a null one, is searched recursively, and the null check ends that branch.
     */
    private void filterAreaMamage(List<ChangeMapRequest.FiltrateItemListBean> filtrate_ItemList, ResMapFilterData.DataFieldItemBean dataFieldItemBean) {
        if (dataFieldItemBean == null || dataFieldItemBean.getSubData() == null) {
            return;
        }
        for (ResMapFilterData.DataFieldItemBean dataFieldItemBeanSon : dataFieldItemBean.getSubData()) {
            if (dataFieldItemBeanSon != null && dataFieldItemBeanSon.isIsSelected() && dataFieldItemBeanSon.isAreaManage()) {
                ChangeMapRequest.FiltrateItemListBean filtrate_item_bean = new ChangeMapRequest.FiltrateItemListBean();
                filtrate_ItemList.add(filtrate_item_bean);
                filtrate_item_bean.setData_FieldData(dataFieldItemBeanSon.getKey());//行属性值
                filtrate_item_bean.setData_Level(dataFieldItemBeanSon.getLevel());//属性类型层级
            } else {
                filterAreaMamage(filtrate_ItemList, dataFieldItemBeanSon);
            }
        }
    }

    /**
     * Routes a scanned code by its shape. A 12- or 15-character code without "http" is treated as
     * a device serial: it goes to getTypeNewList1 with the store id saved under "PageStoreId", or
     * to login first. Any other non-empty code is expanded by MapCommonViewUtils.getLongUrl behind
     * a progress dialog. An empty code only shows the invalid-code toast.
     */
    @Override
    public void scanCode(Context context, String code) {
        if (!TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(code) && (code.length() == 15 || code.length() == 12) && !code.contains("http") && !code.contains("https")) {
                //登录状态检查
                if (ILoginService.getIntance().isUserLogin()) { // 已经登录
                    String storeId = JHSharedPreferencesUtils.init(context).getString("PageStoreId");  //页面选择的门店id
                    getTypeNewList1(context,storeId,code);
                } else {
                    LoginManagerUtil.getInstance().startLogin(AppSystem.getInstance().getContext());
                }
            } else {
                ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
                progressDialog.show();
                MapCommonViewUtils.getLongUrl(context, code, new MapCommonViewUtils.OnQrPareseLisenter() {

                    @Override
                    public void onSuccess(String longUrl) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The invitation check runs on the scanned code, not on the expanded URL,
                        // and the invite code is later cut out of that same scanned string.
                        // Otherwise the expanded URL goes to getStoreInfo, which dismisses the
                        // dialog again.
                        if (code.contains("invitecode")) {
                            //登录状态检查
                            if (ILoginService.getIntance().isUserLogin()) { // 已经登录
                                getInvitedInfoAndAccept(code,context);
                            } else {
                                LoginManagerUtil.getInstance().startLogin(context);
                            }
                        } else {
                            if (longUrl != null) {
                                Log.e("club",longUrl);
                                getStoreInfo(longUrl,context,progressDialog);
                            } else {
                                BaseToastV.getInstance(context).showToastShort("不是规范有效的二维码，信息解析失败");
                            }
                        }
                    }

                    @Override
                    public void onFail(boolean isCode, String msg) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // When isCode is set, the resolver's own message is shown; otherwise the
                        // fixed invalid-code text is shown.
                        BaseToastV.getInstance(context).showToastShort(!isCode?"不是规范有效的二维码，信息解析失败":msg);
                    }
                });
            }
        } else {
            BaseToastV.getInstance(context).showToastShort("不是规范有效的二维码，信息解析失败");
        }
    }

    /**
     * Looks up the device types for a scanned serial number under a store. context must be a
     * JHFragmentActivity, because it is cast to show and hide loading. An empty store id is
     * replaced by the all-zero id, which the later checks treat the same as an empty id. When
     * exactly one type comes back, the loading indicator stays up until getSaveDevice's callbacks
     * hide it; every other exit hides it here.
     */
    public void getTypeNewList1(Context context, String storeId, String snNum) {
        if (TextUtils.isEmpty(storeId)) {
            storeId = "00000000-0000-0000-0000-000000000000";
        }
        String finalStoreId = storeId;
        ((JHFragmentActivity) context).showLoading();
        LotCommonStoreRequest lotDeviceRequest = new LotCommonStoreRequest(storeId, snNum);
        HttpRequestUtils.postHttpData(lotDeviceRequest, HttpUrls.GetDeviceType1List(), new ICallBack<LotDeviceNewType1ListResponse>() {
            @Override
            public void success(LotDeviceNewType1ListResponse lotDeviceNewType1ListResponse) {
                if (lotDeviceNewType1ListResponse == null) {
                    ((JHFragmentActivity) context).hideLoading();
                    return;
                }
                if (!lotDeviceNewType1ListResponse.isSuccess()) {
                    ((JHFragmentActivity) context).hideLoading();
                    JHToastUtils.showLongToast(lotDeviceNewType1ListResponse.getMessage());
                    return;
                }
                // 根据返回结果进行页面跳转
                if (changeToString(lotDeviceNewType1ListResponse.getContent()).size() == 1) {
                    //获取保存实体
                    LotDeviceTypeNew newDevice = new LotDeviceTypeNew();
                    //获取appId
                    newDevice.setAppId(AppSystem.getInstance().getAppId());
                    //获取userId
                    newDevice.setUserId(ContextDTO.getCurrentUserId());
                    newDevice.setSN(snNum);
                    // The store id is set only for a real store; getSaveDevice tests this field to
                    // choose between the store and personal endpoints.
                    if (!TextUtils.isEmpty(finalStoreId) && !finalStoreId.equals("00000000-0000-0000-0000-000000000000")){//单门店时设置门店id
                        newDevice.setStoreId(finalStoreId);
                    }
                    // With exactly one match, its hardware key, scene id and monitor name fill the
                    // new device, while place and device ids use the all-zero id and the place is
                    // empty. The device is then saved without further user input.
                    LotDeviceNewType1ListResponse.ContentBean bean = lotDeviceNewType1ListResponse.getContent().get(0);
                    int typeKey = bean.getHardWareDeviceKey();
                    String typeName = bean.getIOTSceneId();
                    String iotSceneMonitorName = bean.getIOTSceneMonitorName();
                    newDevice.setDeviceType(typeKey);
                    newDevice.setPlace("");
                    newDevice.setName(bean.getIOTSceneMonitorName());//设置为后台的名字
                    newDevice.setPlaceId("00000000-0000-0000-0000-000000000000");
                    newDevice.setDeviceId("00000000-0000-0000-0000-000000000000");
                    newDevice.setDeviceTypeId(typeName);
                    newDevice.setDeviceTypeName(iotSceneMonitorName);
                    //直接保存
                    getSaveDevice(context, newDevice);
                } else {
                    ((JHFragmentActivity) context).hideLoading();
                    // With zero or several matches, the add-device page of the device component
                    // opens instead, using the store id read again from "PageStoreId" rather than
                    // the substituted value.
                    IntelligentDeviceInterface deviceInterface = (IntelligentDeviceInterface) ImplerControl.getInstance()
                            .getImpl(IntelligentDeviceContants.DEVICECOMPONENTNAME, "IntelligentDeviceInterface", null);
                    if (deviceInterface != null) {
                        //进入添加设备页面
                        String storeId = JHSharedPreferencesUtils.init(context).getString("PageStoreId");  //页面选择的门店id
                        deviceInterface.goToAddDevicePage(context, snNum,storeId,false);
                    } else {
                        Toast.makeText(context, "没有集成相关组件", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void fail(String errCode, boolean isCancel) {
                ((JHFragmentActivity) context).hideLoading();
                JHToastUtils.showLongToast(errCode);
            }
        }, LotDeviceNewType1ListResponse.class);
    }

        /**
         * Posts the device to the store endpoint when its store id is non-empty and not all-zero,
         * otherwise to the personal endpoint. Both callbacks hide the loading shown by
         * getTypeNewList1, so context must be the same JHFragmentActivity. On success, the device
         * list web page opens for the same store id.
         */
        public void getSaveDevice(Context context, LotDeviceTypeNew saveData) {
            HttpRequestUtils.postHttpData(saveData, !TextUtils.isEmpty(saveData.getStoreId()) &&
                    !"00000000-0000-0000-0000-000000000000".equals(saveData.getStoreId()) ? HttpUrls.saveOrUpdateIntelligentDeviceInfo() : HttpUrls.SavePersonDeviceInfo(), new ICallBack<LotBaseReturnDto>() {
                @Override
                public void success(LotBaseReturnDto lotBaseReturnDto) {
                    ((JHFragmentActivity) context).hideLoading();
                    if (lotBaseReturnDto == null) {
                        return;
                    }
                    if (!lotBaseReturnDto.isIsSuccess()) {
                        JHToastUtils.showLongToast(lotBaseReturnDto.getMessage());
                    }
                    if (lotBaseReturnDto.isIsSuccess()) {// 成功
                        goToLotDevicesListWebPage(context,saveData.StoreId);
                    }
                }

                @Override
                public void fail(String errCode, boolean isCancel) {
                    ((JHFragmentActivity) context).hideLoading();
                    JHToastUtils.showLongToast(errCode);
                }
            }, LotBaseReturnDto.class);
        }

    /**
     * Maps each content entry to its monitor name; getTypeNewList1 only uses the size, which
     * equals the number of entries.
     */
    private List<String> changeToString(List<LotDeviceNewType1ListResponse.ContentBean> list) {
        List<String> stringList = new ArrayList<>();
        for (LotDeviceNewType1ListResponse.ContentBean bean : list) {
            stringList.add(bean.getIOTSceneMonitorName());
        }
        return stringList;
    }

    /**
     * The invite code is the second "="-separated piece of the text after the first "?": for
     * "...?invitecode=ABC" it is "ABC". A string without "?" or without "=" after it throws
     * ArrayIndexOutOfBoundsException. The code is first looked up for the inviter and device
     * names, and only a confirm in the dialog sends the acceptance.
     */
    private void getInvitedInfoAndAccept(String url, Context context) {
        String[] strings = url.split("\\?");
        String[] ss = strings[1].split("=");
        String realCode = ss[1];
        GetInviteInfoRequest request = new GetInviteInfoRequest();
        request.UserId = ContextDTO.getUserId();
        request.InviteCode = realCode;
        HttpRequestUtils.postHttpData(request, HttpUrls.GetInviteInfo(), new ICallBack<GetInviteInfoResponse>() {
            @Override
            public void success(GetInviteInfoResponse response) {
                if (response == null) {
                    return;
                }
                if (response.IsSuccess) {
                    // The dialog's accept action reuses realCode, so the acceptance posts the same
                    // code that was looked up.
                    LotAcceptInvitedDialog dialog = new LotAcceptInvitedDialog(context, response.Content.UserName, response.Content.DeviceName);
                    dialog.setLotAcceptInvitedCallBack(new LotAcceptInvitedDialog.LotAcceptInvitedCallBack() {
                        @Override
                        public void onClickAccept() {
                            acceptLotFriendsInvited(dialog, context, realCode);
                        }
                    });
                    dialog.show();
                } else if (response.Message != null) {
                    BaseToastV.getInstance(context).showToastLong(response.Message);
                }
            }

            @Override
            public void fail(String errCode, boolean isCancel) {
                Log.e("InviteCode", errCode);
                BaseToastV.getInstance(context).showToastLong(errCode);
            }
        }, GetInviteInfoResponse.class);

    }

    /**
     * Sends the acceptance with the current user id. Both outcomes hide the loading and dismiss
     * the invitation dialog, and success opens the device list page in its no-store form by
     * passing an empty store id.
     */
    private void acceptLotFriendsInvited(LotAcceptInvitedDialog dialog, Context context, String inviteCode) {
        AcceptInvitedRequest request = new AcceptInvitedRequest();
        request.UserId = ContextDTO.getUserId();
        request.InviteCode = inviteCode;
        ((JHFragmentActivity) context).showLoading();
        HttpRequestUtils.postHttpData(request, HttpUrls.AddInviteUser(), new ICallBack<AcceptInvitedResponse>() {
            @Override
            public void success(AcceptInvitedResponse response) {
                ((JHFragmentActivity) context).hideLoading();
                dialog.dismiss();
                if (response == null) {
                    return;
                }
                if (response.IsSuccess) {
                    goToLotDevicesListWebPage(context,"");
                } else {
                    BaseToastV.getInstance(context).showToastLong(response.Message);
                }
            }

            @Override
            public void fail(String errCode, boolean isCancel) {
                ((JHFragmentActivity) context).hideLoading();
                dialog.dismiss();
                BaseToastV.getInstance(context).showToastLong(errCode);
            }
        }, AcceptInvitedResponse.class);
    }
    /**
     * Both forms share the base address configured as "PatrolCheckRipxAddress" and the same page
     * and query flags. A real store id only adds chooseStore=1, and an empty or all-zero id leaves
     * it out; the store id itself is not put into the URL.
     */
    private void goToLotDevicesListWebPage(Context context,String storeid) {
        String url = "";
        if (TextUtils.isEmpty(storeid)||"00000000-0000-0000-0000-000000000000".equals(storeid)){//为空时说明为全局态，否则为单门店时
            url = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress") + "ui/moblie/#/IOTEquipment" + "?&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&jhWebView=1&hideShare=1&hidjhnavigation=1";
        }else{//单门店进入时
            url = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress") + "ui/moblie/#/IOTEquipment" + "?&chooseStore=1&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&jhWebView=1&hideShare=1&hidjhnavigation=1";
        }
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setUrl(url);
        JHWebReflection.startJHWebview(context, jhWebViewData, true);
    }

    /**
     * The expanded QR URL is passed as the store id of a single-store detail lookup. The view
     * receives only the store name, and only when the reply succeeded with content. Null,
     * unsuccessful or empty replies end silently after the dialog is dismissed, while request
     * failures show a network toast.
     */
    private void getStoreInfo(String url, Context context, ProgressDialog progressDialog) {
        getHttpData(new com.jh.publicintelligentsupersion.task.callbacks.ICallBack<ResSingleDetail>() {
            @Override
            public void success(ResSingleDetail resSingleDetail) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (resSingleDetail == null || !resSingleDetail.getIsSuccess()) {
                    return;
                }
                ResSingleDetail.Content content = resSingleDetail.getContent();
                if (content == null) {
                    return;
                }
                String storeName = content.getName();
                if(mView != null){
                    mView.onQrCodeResult(storeName);
                }
            }

            @Override
            public void fail(String errCode, boolean isCancel) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                BaseToastV.getInstance(context).showToastShort("网络连接异常");
            }
        }, url);
    }

        /**
         * Static helper that fills the detail request with the given id, the app id and the last
         * logged-in user id, then sends it through HttpUtil. Its callback type differs from the
         * ICallBack used by the other requests here, hence the full name.
         */
        public static void getHttpData(com.jh.publicintelligentsupersion.task.callbacks.ICallBack<ResSingleDetail> callBack, String storeId) {
            ReqSingleDetail reqSingleDetail = new ReqSingleDetail();
            reqSingleDetail.setStoreId(storeId);
            reqSingleDetail.setAppId(AppSystem.getInstance().getAppId());
            reqSingleDetail.setUserId(ILoginService.getIntance().getLastUserId());
            HttpUtil.getHttpData(reqSingleDetail, HttpUrls.getStoreInfo(), callBack, ResSingleDetail.class);
        }


    /**
     * Always groups with map data type 2, and relies on onStateCallBack having been stored by an
     * earlier setFrameContentDelayed call.
     */
    @Override
    public void setViewPagerFrameContentList(MapDataSourceBean mapDataBean, MapViewPagerComLayout mapViewPagerComLayout, List<MapDataSourceBean> mapDataSourceBeans, CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean, LatLng mCurrentLoction, RegeocodeAddress mCurrentRegeocodeAddress) {
        mapViewPagerComLayout.setViewPagerFrameContent(MapCommonViewUtils.getMapBodyIdList(2, mapDataSourceBeans, mapDataBean), mapInfoListBean, mCurrentLoction, mCurrentRegeocodeAddress, onStateCallBack);
    }

    /**
     * mapDataType is used as an index into mapDataSourceBeans, not as a type, so it must be within
     * the list's bounds. Sources of type 5, 6, 10, 11 or 60 are shown as a pager of the grouped
     * sources returned for that type, opened at mapDataBean's position; any other type gets a
     * single frame. A null or empty list leaves the layout untouched, though the callback is still
     * stored.
     */
    @Override
    public void setFrameContentDelayed(Context context, MapDataSourceBean mapDataBean, MapViewPagerComLayout mapViewPagerComLayout, List<MapDataSourceBean> mapDataSourceBeans, CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean, LatLng mCurrentLoction, RegeocodeAddress mCurrentRegeocodeAddress, int mapDataType, IBottomViewState callBack) {
        // Stored before anything else, because setViewPagerFrameContentList and
        // setBottomFrameContent reuse it.
        onStateCallBack = callBack;
        if (mapDataSourceBeans != null && mapDataSourceBeans.size() > 0) {
            MapDataSourceBean mapDataSourceBean = mapDataSourceBeans.get(mapDataType);
            if (mapDataSourceBean.getMapDataType() == 60 || mapDataSourceBean.getMapDataType() == 60
                    || mapDataSourceBean.getMapDataType() == 5
                    || mapDataSourceBean.getMapDataType() == 6
                    || mapDataSourceBean.getMapDataType() == 11
                    || mapDataSourceBean.getMapDataType() == 10
                    ) {
                List<MapDataSourceBean> mapBodyIdList = MapCommonViewUtils.getMapBodyIdList(mapDataSourceBean.getMapDataType(), mapDataSourceBeans, mapDataBean);
                // When the grouping returns nothing, the layout is left unchanged.
                if (mapBodyIdList != null && mapBodyIdList.size() > 0) {
                    mapViewPagerComLayout.setViewPagerFrameContent(mapBodyIdList, mapInfoListBean, mCurrentLoction, mCurrentRegeocodeAddress, onStateCallBack);
                    mapViewPagerComLayout.setFrameContentDelayed(MapCommonViewUtils.getMapDataSourceBeanListPosition(mapDataBean, mapBodyIdList));
                }
            } else {
                mapViewPagerComLayout.setSingletonFrameContent(mapDataSourceBean, onStateCallBack, mCurrentRegeocodeAddress, mapInfoListBean, mCurrentLoction);
            }
        }

    }

    /**
     * viewPagerPosition indexes mapDataSourceBeans, which must not be null. Only type 5 moves the
     * existing pager to that source's position within the type-5 group; any other type replaces it
     * with a single frame using the stored callback.
     */
    @Override
    public void setBottomFrameContent(MapDataSourceBean mapDataBean, MapViewPagerComLayout mapViewPagerComLayout, List<MapDataSourceBean> mapDataSourceBeans, CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean, LatLng mCurrentLoction, RegeocodeAddress mCurrentRegeocodeAddress, int viewPagerPosition) {
        MapDataSourceBean mapDataSourceBean = mapDataSourceBeans.get(viewPagerPosition);
        if (mapDataSourceBean.getMapDataType() == 5) {
            List<MapDataSourceBean> mapBodyIdList = MapCommonViewUtils.getMapBodyIdList(5, mapDataSourceBeans, mapDataBean);
            if (mapBodyIdList != null && mapBodyIdList.size() > 0) {
                mapViewPagerComLayout.setViewPagerFrameContent( MapCommonViewUtils.getMapDataSourceBeanListPosition(mapDataSourceBean, mapBodyIdList));
            }
        } else {
            mapViewPagerComLayout.setSingletonFrameContent(mapDataSourceBean, onStateCallBack, mCurrentRegeocodeAddress, mapInfoListBean, mCurrentLoction);
        }
    }

    /**
     * 区域画图获取企业数据
     */
    @Override
    public void GetMapAreadrawStore(Context context, String from, int appTypes, LatLng mCurrentLoction
            , LatLng mCenterNortletLatLng, LatLng mCenterSouthwLatLng
            , CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean
            , List<CategoryMapData.ContentBean.MapInfoListBean> bottomMapInfoList, String annotationId, int areaType, String uuid) {
        // Builds the same tapped-map-first list as changeMapCommon but does not cancel pending
        // viewport tasks. mapInfoListBean must be non-null, because its id and map type are read.
        List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoLists = new ArrayList<>();
        mapInfoLists.add(mapInfoListBean);
        if (bottomMapInfoList != null && bottomMapInfoList.size() > 0) {
            mapInfoLists.addAll(bottomMapInfoList);
        }
        getMapAreadrawStore(mapInfoLists, mCurrentLoction, mCenterNortletLatLng, mCenterSouthwLatLng, mapInfoListBean.getId(), mapInfoListBean.getMapType(), annotationId, areaType, uuid);
    }


    /**
     * Variant of the viewport request for a drawn area, keyed by annotationId. It carries no
     * search text, store filter or role name, and always sends the filter columns. Its task is
     * neither tracked for cancellation nor checked against index, so no reply is discarded as
     * stale. The checks cover the list, the north-east corner and the current location; the
     * south-west corner is read unchecked.
     */
    private void getMapAreadrawStore(List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoListBeans, LatLng mCurrentLoction, LatLng mCenterNortletLatLng, LatLng mCenterSouthwLatLng, String mapId, int mapType, String annotationId, int areaType, String uuid) {
        if (mapInfoListBeans == null || mCenterNortletLatLng == null || mCurrentLoction == null) {
            return;
        }
        List<CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean> mapDataTypeInfoLists = new ArrayList<>();
        for (CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean : mapInfoListBeans) {
            mapDataTypeInfoLists.addAll(mapInfoListBean.getMapDataTypeInfoList());
        }
        ChangeMapRequest changeMapRequest = new ChangeMapRequest();
        changeMapRequest.setMapId(mapId);//要切换地图的id
        changeMapRequest.setLocationLat(mCurrentLoction.latitude);//我的位置回传
        changeMapRequest.setLocationLon(mCurrentLoction.longitude);//我的位置回传
        changeMapRequest.setCode(MapProjectDataList.getInstance().getMapProjectData(uuid).code);//所在区域的code
        changeMapRequest.setLevel(MapProjectDataList.getInstance().getMapProjectData(uuid).area);//所在区域的等级
        changeMapRequest.setMapType(mapType);
        changeMapRequest.setMapDataTypeInfoList(mapDataTypeInfoLists);
        changeMapRequest.setFiltrateList(getFilterData(mapInfoListBeans));//筛选项

        changeMapRequest.setOrgId(ParamUtils.getOrgId());
        changeMapRequest.setDefeatData();
        changeMapRequest.setAnnotationId(annotationId);
        if (MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData != null) {
            CategoryMapData categoryMapData = MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData;
            if (categoryMapData != null && categoryMapData.getContent() != null) {
                changeMapRequest.setElevatorCompanyList(MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData.getContent().getElevatorCompanyList());
            }
        }
        changeMapRequest.setNortheastLon(mCenterNortletLatLng.longitude);//ne 右上角经度
        changeMapRequest.setNortheastLat(mCenterNortletLatLng.latitude);//ne 右上角纬度
        changeMapRequest.setSouthwestLat(mCenterSouthwLatLng.latitude);//sw 左下角纬度
        changeMapRequest.setSouthwestLon(mCenterSouthwLatLng.longitude);//sw 左下角经度
        // The center comes from the project's stored center when one exists, otherwise from the
        // current location; the caller supplies no center here.
        if (MapProjectDataList.getInstance().getMapProjectData(uuid).mCenterLatLng != null) {
            changeMapRequest.setCenterLat(MapProjectDataList.getInstance().getMapProjectData(uuid).mCenterLatLng.latitude);//中心点纬度
            changeMapRequest.setCenterLon(MapProjectDataList.getInstance().getMapProjectData(uuid).mCenterLatLng.longitude);//中心点经度
        } else {
            changeMapRequest.setCenterLat(mCurrentLoction.latitude);//中心点纬度
            changeMapRequest.setCenterLon(mCurrentLoction.longitude);//中心点经度
        }
        changeMapRequest.setMapDataRange(String.valueOf(mapInfoListBeans.get(0).getMapDataRange()));//地图数据展示范围
        String pathUrl;
        // Area types 43 and 41 query the group endpoint and also log a location collection event
        // tagged with the annotation id; every other type uses the store endpoint.
        if (areaType == 43 || areaType == 41) {
            pathUrl = HttpUrls.GetMapAreadrawGroup();
        } else {
            pathUrl = HttpUrls.GetMapAreadrawStore();
        }
        if (areaType == 43 || areaType == 41) {
            //聚合地理位置采集
            CollectLocationDto collectLocationDto = new CollectLocationDto();
            collectLocationDto.setMapareadrawid(annotationId);//操作标识
            collectLocationDto.setService_type("zongheti");//服务标识
            collectLocationDto.setOper_type("zonghetixiangqingdianji");//操作名称
            JHCollectUtils.collectData(collectLocationDto);
        }
        HttpRequestUtils.postHttpData(changeMapRequest, pathUrl, new ICallBack<ChangeMapCommonData>() {

            @Override
            public void success(final ChangeMapCommonData changeMapCommonData) {
                if (mView != null) {
                    synchronized (mView) {
                        // A null body becomes an empty result. In fail, the cancel error code
                        // calls mView.cancel, and any other failure also delivers an empty result.
                        if (changeMapCommonData != null) {
                            if (mView != null) {
                                mView.getMapAreadrawStoreSuccess(changeMapCommonData);
                            }
                        } else {
                            if (mView != null) {
                                mView.getMapAreadrawStoreSuccess(new ChangeMapCommonData());
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String errCode, boolean isCancel) {
                if (mView != null) {
                    if ("canceltaskexcepiton".equals(errCode)) {
                        mView.cancel();
                    } else {
                        mView.getMapAreadrawStoreSuccess(new ChangeMapCommonData());
                    }
                }
            }
        }, ChangeMapCommonData.class);
    }

    @Override
    public void saveRoleCodeStatus(final Context context, int mapId) {
    }

    /**
     * Listener handed to MapViewPagerComLayout so the bottom panel can report its state changes;
     * this class only stores it and forwards it to the layout.
     */
    public interface IBottomViewState {

        /**
         * 地图底部状态改变
         * @param currentState 当前状态
         */
        public void onStateChange(int currentState);

    }
}
