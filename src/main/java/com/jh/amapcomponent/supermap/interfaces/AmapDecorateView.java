/*
 * Declares the operations a map view must offer so that other code can drive it. These cover
 * showing or hiding panels by a visibility value, clearing the map, drawing or removing a circle
 * around a center point, filling menus and side buttons, and showing store lists. Only two methods
 * hand values back: the context and the current area. The rest are void commands.
 */
package com.jh.amapcomponent.supermap.interfaces;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.response.GetMapEntranceConfigRes;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.menu.JHMenuItem;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;

import java.util.List;
import java.util.Map;

public interface AmapDecorateView {



    void OnMapTwoLayoutVisibility(int visibility);



    void OnMapMapChangeVisibility(int visibility, String projectName, int mapType);

    void OnMsgVisibility(int visibility, IMessageCenterInterface instance, int mapType);

    void clearMap();

    void removeCircle();

    /**
     * The center comes in as an AMap LatLng, the same type MapProjectData keeps as mCenterLatLng.
     */
    void drawMapCircle(LatLng mCenterLatLng);


    void OnMapJiFenVisibility(int visibility);

    void setMsgVisiblity(int visibility);

    /**
     * Takes a callback type declared inside PublicMapFragment, so every implementation depends on
     * that class.
     */
    void onMapChange(final PublicMapFragment.OnMapChangeFinish mOnMapChangeFinisher);

    void setActionListData(List<JHMenuItem> actionList, List<JHMenuItem> moreActionLis, boolean b);


    void dismissRightFilter();

    void onDelSearchOnClick();

    void onSearchOnClick();

    void onRefreshDatas();

    Context getActivityContext();

    AreaDto getCurrentArea();

    void setRightButtonData(String mSearchText, List<GetMapEntranceConfigRes.ContentAttrList> contentAttrList);

    void setYouHuiQuan(String text, boolean isLoadSuccess);

    void setXiaoFeiQuan(boolean isLoadSuccess, String zoneCode, String cityName);

    void setChaPing(String text, boolean isLoadSuccess);

    void setRightCenterButtonData(String mSearchText1, Map<String, Integer> countMap , List<GetMapEntranceConfigRes.MiddleRightContentAttrList> lists);

    void showFineRecommendView(List<BottomBean.ShowStoreSetting> setting, String mSearchId);
    void showNearView(List<BottomBean.ShowStoreSetting> pushShow);
}
