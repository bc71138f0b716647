/*
 * Coordinates a map screen between its view and two layers of map controls. initView picks an init
 * control from the search flag and entry type; that control supplies the title and bottom views,
 * the first data load and the right-side business list. A second, per-business control in
 * mMapControl handles markers, icons, clicks, search results and calls. changeMapType, directly or
 * through setGoverManagerChangeData, clears the map and swaps that control. The call order is
 * constructor, initView, initData, then a business choice before any marker or icon call.
 */
package com.jh.precisecontrolcom.common.presenter;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.menu.JHMenuItem;
import com.jh.precisecontrolcom.common.adapter.ListIconAdapter;
import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.mapcontrol.govermanager.GoverManagerInitControl;
import com.jh.precisecontrolcom.common.mapcontrol.shop.ShopInitControl;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.precisecontrolinterface.event.PreciseBusinessEvent;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.List;

public class MapGoverManagerPresenter implements MapGoverManagerImpl.ImapManagerPresenter, View.OnClickListener {
    private Context mContext;
    /**
     * Screen interface that the forwarding methods below pass UI calls to.
     */
    public MapGoverManagerImpl.ImapManagerView mView;
    /**
     * Control for the currently chosen business. It is null until a business is chosen, except on
     * the search path, where initView sets it directly.
     */
    private MapControlAbstract mMapControl;
    /**
     * Control built for the entry type, assigned only in initView; it hands out per-business
     * controls through getControlByType.
     */
    private MapControlAbstract mInitMapControl;
    private boolean isSearch;
    /**
     * Business index used on the search path both to pick the first control and to choose the
     * analytics event.
     */
    private int comeBisness;
    /**
     * Entry type: 1 and 2 build a GoverManagerInitControl, 3 builds a ShopInitControl.
     */
    private int comeType;
    private String storeId;
    public MapGoverManagerPresenter(MapGoverManagerImpl.ImapManagerView view, Context context, int type, boolean isSearch, int comeBisness){
        this.comeBisness = comeBisness;
        mView = view;
        mContext = context;
        comeType = type;
        this.isSearch = isSearch;
        // Stores role type 0 and client type 1 in shared preferences at construction;
        // PatrolImgListPresenter reads ClientType back from there with a default of 1.
        SharedPPreciseUtils.getInstance().save("RoleType",0);
        SharedPPreciseUtils.getInstance().save("ClientType",1);
    }

    /**
     * 初始化基础view
     */
    @Override
    public void initView() {
        // The search path also gets a GoverManagerInitControl, but it picks the business control
        // at once from comeBisness instead of waiting for a business list.
        if (isSearch) {
            mInitMapControl = new GoverManagerInitControl(mContext, this, isSearch);
            ((GoverManagerInitControl)mInitMapControl).setComeType(comeType);
            mMapControl = mInitMapControl.getControlByType(comeBisness);
            // Business 2 is logged as a different analytics event from every other business.
            if (comeBisness == 2) {
                UmengUtils.onEvent(mContext, UmengConstant.double_random_task);
            } else {
                UmengUtils.onEvent(mContext, UmengConstant.government_client_task);
            }
        } else {
            switch (comeType) {
                case 1:
                case 2:
                    mInitMapControl = new GoverManagerInitControl(mContext, this, isSearch);
                    ((GoverManagerInitControl) mInitMapControl).setComeType(comeType);
                    // In the government flow this presenter is passed to onRightDismissClick as
                    // the click listener, so onClick reaches the current business control.
                    mView.onRightDismissClick(this);
                    UmengUtils.onEvent(mContext, UmengConstant.government_client_task);
                    break;
                case 3:
                    mInitMapControl = new ShopInitControl(mContext, this);
                    UmengUtils.onEvent(mContext, UmengConstant.merchant_client_task);
                    break;
            }
        }
        // Title and bottom views come from the init control, so they are set only after one of the
        // branches above has created it.
        initTitle();
        initBottomView();
    }

    /**
     * 初始化数据,默认从监管进入流入数据
     */
    @Override
    public void initData() {
        //默认从监管进入流入数据
        mInitMapControl.init();
    }

    /**
     * 初始化底单view
     */
    private void initBottomView(){
        View bottomView = mInitMapControl.getBottomView();
        mView.setBottomView(bottomView);
    }

    /**
     * 设置titleView
     */
    private void initTitle(){
        View titleView = mInitMapControl.getTitleView(mContext);
        if (titleView != null){
            boolean ishComeTitle = false;
            // The title view's tag marks whether it is the entry title. A missing or non-Boolean
            // tag throws during the cast, the exception is caught, and false is used.
            try {
                ishComeTitle = (boolean) titleView.getTag();
            }catch (Exception e){

            }
            mView.setTitleView(titleView, ishComeTitle);
        }
    }

    /**
     * 切换地图刷新数据
     * @param index
     */
    @Override
    public void changeMapType(int index) {
        // The map is cleared before the new control loads, so markers and detail panels from the
        // previous business do not stay visible.
        resetMap();
        mMapControl = mInitMapControl.getControlByType(index);
        mMapControl.initData();
    }

    /**
     * Empties the store detail header and detail view, removes markers and hides the bottom panel.
     */
    private void resetMap(){
        mView.setStoreDetailDemo("", null, false);
        mView.setStoreDetailView(0, null);
        mView.clearMarker();
        mView.dismisBottomView();
    }

    /**
     * 返回自定义marker view
     * @param selected 是否被点击，影响到底单的显示与隐藏
     * @param position marker position,对应list position
     * @param index 对应监管不同的流程数据
     * @return 返回自定义marker
     */
    @Override
    public View getMapIcon(boolean selected, int position, int index, boolean isOpen) {
     // Requires mMapControl to be set, which means a business must be chosen first.
     return mMapControl.getMapIcon(selected, position, index, isOpen);
    }

    /**
     * 设置其他控件展示状态
     */
    @Override
    public void setViewState(boolean title, boolean actionRight, boolean list, boolean filter, boolean search, boolean location){
        mView.setViewState(title, actionRight, list, filter, search, location);
    }
    /**
     * 设置店圈显示状态
     */
    @Override
    public void setReprotViewState(boolean isShow){
        mView.setReprotViewState(isShow);
    }

    @Override
    public void finishActivity(){
        mView.finishActivity();
    }


    @Override
    public void finishFragment() {
        mView.finishFragment();
    }

    @Override
    public void getRightBusinessData(MapBaseManagerFragment.OnBusinessCallBack callBack) {
        // The right-side business list is loaded by the init control, which reports back through
        // callBack.
        mInitMapControl.getRightBusinessData(callBack);
    }

    /**
     * 接口加载数据到右侧控件
     * @param mData
     */
    @Override
    public void setGoverManagerChangeData(List<ResGoverManagerSelfPatrolBusiness.PowerList> mData, boolean isShowFilter) {
        // Starts at -1 as a not-found marker; the first item flagged as selected supplies its
        // power item as the business index.
        int select = -1;
        for (int i = 0; i < mData.size(); i++) {
            ResGoverManagerSelfPatrolBusiness.PowerList model = mData.get(i);
            if (model.getIsSelect()) {
                select = model.getPowerItem();
                break;
            }
        }
        // With no selected item, the first business, index 0, is used. Example: for items with
        // power items 4 and 7 where only the second is selected, the index is 7; with none
        // selected, it is 0.
        if (select == -1) {
            select = 0;
        }
        // The map switches before the view gets the list, so the index the view receives is the
        // one already loaded.
        changeMapType(select);
        mView.setChangeData(mData, isShowFilter, select);
    }

    /**
     * show right list data
     * @param model
     */
    @Override
    public void setMapListData(List<MapModel> model){
        mView.setMapListData(model);
    }

    /**
     * show float view data list by phone
     */
    @Override
    public void onMarkerClick(int position){
        mMapControl.onMarkerClick(position);
    }

    /**
     * 调用拨打电话功能
     * @param phone
     */
    @Override
    public void toCallPhone(String phone) {
        mMapControl.toCallPhone(phone);
    }


    @Override
    public void setMapChange(LatLng latLng, float zoom) {
        mView.setMapChange(latLng, zoom);
    }

    @Override
    public LatLng getSelfLocation() {
        return mView.getSelfLocation();
    }

    @Override
    public LatLngBounds getLatLngBounds() {
        return mView.getLatLngBounds();
    }

    /**
     * 设置左功能列表对应图标
     * @param list
     */
    @Override
    public void setIconListData(List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list, boolean showActionAll, ListIconAdapter.OnViewItemClick itemClick, int new_tasking_patrol) {
        mView.setIconListData(list, showActionAll, itemClick, new_tasking_patrol);
    }

    @Override
    public void setOnCamereChangeFinish(PublicMapFragment.OnMapChangeFinish listener) {
        mView.setOnCamereChangeFinish(listener);
    }

    /**
     * 设置底单控件
     * @param view
     */
    @Override
    public void showBottomView(View view) {
        // A null view is ignored, and whatever bottom view is showing stays.
        if (view != null) {
            mView.showBottomView(view);
        }
    }

    /**
     * 拨打电话卡
     * @param phone
     */
    @Override
    public void showPhoneView(String phone) {
        mView.showPhoneView(phone);
    }

    /**
     * 获取地图位置信息回调
     * @param index
     * @return
     */
    @Override
    public LatLng getLatLng(int index) {
        return mView.getLatLng(index);
    }

    @Override
    public void setStoreDetailView(int index, View.OnClickListener listener) {
        mView.setStoreDetailView(index, listener);
    }

    @Override
    public void setStoreDetailDemo(String title, View.OnClickListener listener, boolean isShow) {
        mView.setStoreDetailDemo(title, listener, isShow);
    }

    @Override
    public void clearMarker() {
        mView.clearMarker();
    }

    /**
     * left menu and right menu fragment
     * @param left
     * @param right
     * @param isShowFilter
     */
    @Override
    public void setActionListData(List<JHMenuItem> left, List<JHMenuItem> right, boolean isShowFilter) {
        mView.setActionListData(left, right, isShowFilter);
    }

    /**
     * 搜索进入移动地图并显示底单
     * @param input
     */
    @Override
    public void setSearchData(ResGetMapStoreData.StoreBasicList input, String key) {
        // The search key goes to the init control first; then the map centers on the store's
        // coordinates, and finally the business control receives the store.
        mInitMapControl.setSearchContext(key);
        // Latitude and longitude are read from the search result, and the zoom value 1000 is
        // passed to the view as given.
        setMapChange(new LatLng(input.getLatitude(), input.getLongitude()), 1000);
        mMapControl.setSearchData(input);
    }

    /**
     * 模拟点击回调
     * @param input
     */
    @Override
    public void setMarkerClick(int input) {
        mView.setMarkerClick(input);
    }

    @Override
    public void startChangeActivity(String string) {
        mView.startChangeActivity(string);
    }

    @Override
    public void setChangeSelfShop(ResChangeStore.DataBean selectInfo) {
        mInitMapControl.setChangeSelfShop(selectInfo);
    }

    @Override
    public void setStoreDetailView(int index, View.OnClickListener listener, boolean isSrcoll) {
        mView.setStoreDetailView(index, listener, isSrcoll);
    }

    /**
     * 开始任务动画
     */
    @Override
    public void startTaskAnima() {
        mView.startTaskAnima();
    }

    /**
     * 结束动画
     * @param position
     */
    @Override
    public void clearTaskAnim(int position) {
        mView.clearTaskAnim(position);
    }

    /**
     * 事件功能的更多点击
     */
    @Override
    public void showRightActionAllPopup() {
        mView.showRightActionAllPopup();
    }

    @Override
    public void startStoreQrCode() {
        mView.startStoreQrCode();
    }

    @Override
    public void onQrCodeResult(String id) {
        // A QR result that arrives before any business is chosen is dropped.
        if (mMapControl != null) {
            mMapControl.onQrCodeResult(id);
        }
    }

    @Override
    public void setBottomSingleDetailTitle() {
        mView.setBottomSingleDetailTitle();
    }

    @Override
    public void setBottomWaringValue(boolean show, String value, String order_value) {
        mView.setBottomWaringValue(show, value, order_value);
    }

    @Override
    public void startPatrolTaskList() {
        mView.startPatrolTaskList();
    }

    @Override
    public ResGetMapStoreData.StoreBasicList getSelectModel() {
        // Returns the current business control's selected store, so a business must be chosen
        // first.
        return mMapControl.getSelectModel();
    }

    /**
     * 画自巡拜访随机线路任务
     * @param tracked 随机数量坐标点
     * @param pointed 拜访坐标点
     * @param rcode 多少点画线
     * @param rPointCount 每一笔画多少个点
     * @param rPointDelayTime 每一笔画间隔
     * @param autoDelTime 画多久自动清楚
     */
    @Override
    public void randomDrawLine(List<List<LatLng>> tracked, List<List<LatLng>> pointed, int rcode, int rPointCount, int rPointDelayTime, int autoDelTime) {
        mView.randomDrawLine(tracked, pointed, rcode, rPointCount, rPointDelayTime, autoDelTime);
    }

    /**
     * 事件接收类
     * @param eventBus
     */
    @Override
    public void onViewEvent(PreciseBusinessEvent eventBus) {
        // Events are routed by their int flag: 1 goes to the init control, 2 and 5 go to the
        // business control, and any other flag is ignored. The event is also dropped when its
        // target control is still null.
        if (eventBus.getIntFlag() == 1) {
            if (mInitMapControl != null) {
                mInitMapControl.onViewEvent(eventBus);
            }
        } else if (eventBus.getIntFlag() == 2) {
            if (mMapControl != null) {
                mMapControl.onViewEvent(eventBus);
            }
        }else if (eventBus.getIntFlag() == 5) {
            if (mMapControl != null) {
                mMapControl.onViewEvent(eventBus);
            }
        }
    }

    @Override
    public void dismisBottomView() {
        mView.dismisBottomView();
    }

    @Override
    public void refreshIcon(int position, View view) {
        mView.refreshIcon(position, view);
    }

    @Override
    public void refreshDetailState(int state) {
        mView.refreshDetailState(state);
    }

    @Override
    public int getSelectPosition() {
        // -1 means there is no business control yet; otherwise the control's own selected position
        // is returned.
        int select = -1;
        if (mMapControl != null) {
            select = mMapControl.getSelectPosition();
        }
        return select;
    }

    @Override
    public void clearMarker(int position, boolean issame) {
        mView.clearMarker(position, issame);
    }

    @Override
    public void onMapMoveEvent() {
        if (mMapControl != null) {
            mMapControl.onMapMoveEvent();
        }
    }

    @Override
    public String getLayoutTwoId() {
        return mView.getLayoutTwoId();
    }

    @Override
    public void drawMapCircle(LatLng latLng) {
        mView.drawMapCircle(latLng);
    }

    @Override
    public void removeCircle() {
        mView.removeCircle();
    }

    @Override
    public void addMapIcon(List<MapModel> storeList) {
        mView.addMapIcon(storeList);
    }

    @Override
    public String getSelfAddress() {
        return mView.getSelfAddress();
    }

    @Override
    public void notifyData(String callId){
        // Needs a business control to be chosen first.
        mMapControl.notifyData(callId);
    }
    @Override
    public void refreshShopData() {
        // The refresh is skipped until initView has created the init control.
        if (mInitMapControl != null) {
            mInitMapControl.refreshData();
        }
    }

    @Override
    public boolean getIsHome() {
        return mView.getIsHome();
    }

    @Override
    public void setAreaName(String AreaName) {
        // Requires initView to have run, since the init control is used here without a check.
        mInitMapControl.setAreaName(AreaName);
    }

    @Override
    public void refreshSelfShop(ResChangeStore.DataBean selectInfo) {
        if (mInitMapControl != null) {
            mInitMapControl.refreshSelfShop(selectInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the click from the right-side dismiss listener set in initView and tells the
        // current business control that the filter panel was dismissed.
        if (mMapControl != null) {
            mMapControl.onRightFilterBusinesDismiss();
        }
    }
}
