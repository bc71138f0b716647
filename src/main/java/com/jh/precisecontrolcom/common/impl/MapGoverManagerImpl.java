package com.jh.precisecontrolcom.common.impl;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.menu.JHMenuItem;
import com.jh.precisecontrolcom.common.adapter.ListIconAdapter;
import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolinterface.event.PreciseBusinessEvent;

import java.util.List;

/**
 * The contract of the supervisor's store map: the presenter (MapGoverManagerPresenter) that the
 * map controls talk to, and the view (MapBaseManagerFragment) that it drives.
 */
public interface MapGoverManagerImpl {

    /**
     * What the map controls and the fragment call on the presenter.
     */
    interface ImapManagerPresenter {
        void initView();
        void initData();
        void changeMapType(int index);
        /**
         * position is the marker's index, which is also the store's index in the control's list.
         */
        View getMapIcon(boolean selected, int position, int index, boolean isOpen);
        void setViewState(boolean title, boolean actionRight, boolean list, boolean filter, boolean search, boolean location);
        void setReprotViewState(boolean isShow);
        void finishActivity();
        void finishFragment();
        void getRightBusinessData(MapBaseManagerFragment.OnBusinessCallBack callBack);
        void setGoverManagerChangeData(List<ResGoverManagerSelfPatrolBusiness.PowerList> mData, boolean isShowFilter);
        void setMapListData(List<MapModel> model);
        /**
         * position indexes the current control's store list. Out-of-range values are ignored
         * there.
         */
        void onMarkerClick(int position);
        void toCallPhone(String phone);
        void setMapChange(LatLng latLng, float zoom);
        LatLng getSelfLocation();
        LatLngBounds getLatLngBounds();
        void setIconListData(List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list, boolean showActionAll, ListIconAdapter.OnViewItemClick itemClick, int new_tasking_patrol);
        void setOnCamereChangeFinish(PublicMapFragment.OnMapChangeFinish listener);
        void showBottomView(View view);
        void showPhoneView(String phone);
        LatLng getLatLng(int index);
        void setStoreDetailView(int index, View.OnClickListener listener);
        void setStoreDetailDemo(String title, View.OnClickListener listener, boolean isShow);
        void clearMarker();
        void setActionListData(List<JHMenuItem> left, List<JHMenuItem> right, boolean isShowFilter);
        /**
         * key is the search text that goes with the store.
         */
        void setSearchData(ResGetMapStoreData.StoreBasicList input, String key);
        void setMarkerClick(int input);
        void startChangeActivity(String string);
        void setChangeSelfShop(ResChangeStore.DataBean selectInfo);
        void setStoreDetailView(int index, View.OnClickListener listener, boolean isSrcoll);
        void startTaskAnima();
        void clearTaskAnim(int position);
        void showRightActionAllPopup();
        void startStoreQrCode();
        void onQrCodeResult(String id);
        void setBottomSingleDetailTitle();
        void setBottomWaringValue(boolean show, String value, String order_value);
        void startPatrolTaskList();
        /**
         * The control gives null here while no store is tapped.
         */
        ResGetMapStoreData.StoreBasicList getSelectModel();
        void randomDrawLine(List<List<LatLng>> tracked, List<List<LatLng>> pointed, int rcode, int rPointCount, int rPointDelayTime, int autoDelTime);
        void onViewEvent(PreciseBusinessEvent eventBus);
        void dismisBottomView();
        void refreshIcon(int position, View view);
        void refreshDetailState(int state);
        int getSelectPosition();
        void clearMarker(int position, boolean issame);
        void onMapMoveEvent();
        String getLayoutTwoId();
        void drawMapCircle(LatLng latLng);
        void removeCircle();
        void addMapIcon(List<MapModel> storeList);
        String getSelfAddress();
        void notifyData(String callId);
        void refreshShopData();
        boolean getIsHome();
        void setAreaName(String AreaName);
        void refreshSelfShop(ResChangeStore.DataBean selectInfo);
    }

    /**
     * What the presenter drives on screen. MapBaseManagerFragment implements it and leaves many
     * methods empty.
     */
    interface ImapManagerView {
        void addMapIcon(List<MapModel> storeList);
        void clearMarker();
        /**
         * The fragment ignores both arguments and clears every marker.
         */
        void clearMarker(int position, boolean issame);
        void clearTaskAnim(int position);
        void dismisBottomView();
        void drawMapCircle(LatLng latLng);
        void finishActivity();
        void finishFragment();
        boolean getIsHome();
        /**
         * The fragment ignores index and returns null.
         */
        LatLng getLatLng(int index);
        LatLngBounds getLatLngBounds();
        String getLayoutTwoId();
        String getSelfAddress();
        /**
         * The fragment returns null here: it knows no device location.
         */
        LatLng getSelfLocation();
        void onRightDismissClick(View.OnClickListener listener);
        void randomDrawLine(List<List<LatLng>> tracked, List<List<LatLng>> pointed, int rcode, int rPointCount, int rPointDelayTime, int autoDelTime);
        void refreshDetailState(int state);
        void refreshIcon(int position, View view);
        void removeCircle();
        void setActionListData(List<JHMenuItem> left, List<JHMenuItem> right, boolean isShowFilter);
        void setBottomSingleDetailTitle();
        /**
         * The fragment puts the card in place hidden. showBottomView is what makes it visible.
         */
        void setBottomView(View view);
        void setBottomWaringValue(boolean show, String value, String order_value);
        void setChangeData(List<ResGoverManagerSelfPatrolBusiness.PowerList> mData, boolean isShowFilter, int select);
        /**
         * The list is hidden when it is null or empty. The fragment ignores showActionAll and
         * new_tasking_patrol.
         */
        void setIconListData(List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list, boolean showActionAll, ListIconAdapter.OnViewItemClick itemClick, int new_tasking_patrol);
        void setMapChange(LatLng latLng, float zoom);
        void setMapListData(List<MapModel> model);
        void setMarkerClick(int input);
        void setOnCamereChangeFinish(PublicMapFragment.OnMapChangeFinish listener);
        void setReprotViewState(boolean isShow);
        void setStoreDetailDemo(String title, View.OnClickListener listener, boolean isShow);
        void setStoreDetailView(int index, View.OnClickListener listener);
        void setStoreDetailView(int index, View.OnClickListener listener, boolean isSrcoll);
        void setTitleView(View titleView, boolean isComeTitle);
        /**
         * The fragment acts only on title and list. Its list flag and setIconListData both set the
         * list's visibility.
         */
        void setViewState(boolean title, boolean actionRight, boolean list, boolean filter, boolean search, boolean location);
        /**
         * The view is moved from any other parent before it is added.
         */
        void showBottomView(View view);
        /**
         * An empty phone is ignored. Otherwise the dialer opens with the number filled in.
         */
        void showPhoneView(String phone);
        void showRightActionAllPopup();
        void startChangeActivity(String string);
        void startPatrolTaskList();
        void startStoreQrCode();
        void startTaskAnima();
    }
}
