/*
 * Declares the map component contract: most methods build and return a Fragment for route
 * planning, destination and location display, a live map or take-out delivery marks, alongside a
 * void refresh of the delivery marks and a back-press state query.
 */
package com.jh.locationcomponentinterface.interfac;

import androidx.fragment.app.Fragment;

import com.jh.locationcomponentinterface.dto.LocationOption;
import com.jh.locationcomponentinterface.dto.RoutePlanOption;
import com.jh.locationcomponentinterface.dto.TakeOutDeliveryMapMarkInfoBean;

import java.util.List;

public interface IMapInterface {
    public static final String InterfaceName="IMapInterface";
    public Fragment showRoutePlan(RoutePlanOption routePlanOption);
    public Fragment showDesAndLoc(LocationOption locationOption);
    public Fragment showLiveMap();
    /**
     * Takes the same mark list and selected mark as showTakeOutDeliveryMapInfoFragment but returns
     * no Fragment.
     */
    void refreshTakeOutDeliveryMapInfoFragment(List<TakeOutDeliveryMapMarkInfoBean> mapMarkInfoBeanList, TakeOutDeliveryMapMarkInfoBean selectedMapMarkInfoBean);
    Fragment showTakeOutDeliveryMapInfoFragment(List<TakeOutDeliveryMapMarkInfoBean> mapMarkInfoBeanList,TakeOutDeliveryMapMarkInfoBean selectedMapMarkInfoBean);
    boolean getBackPressState();
}
