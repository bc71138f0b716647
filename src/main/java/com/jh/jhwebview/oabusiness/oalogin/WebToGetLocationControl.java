/*
 * Gets the device location and reports it to the page by calling gc_LocationInfo in the JHWebView
 * passed to the constructor. onStart reads an isHide flag from the request. getLocation then
 * checks the location service and the network and registers a listener with the location
 * component, and postToWeb turns each fix it receives into a script call. With isHide set, the
 * page gets the parent area's longitude, latitude and code instead of the exact coordinates and
 * district. The listener is kept in a field for onDestory.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Context;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.view.JHWebView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.interfac.ILocationInterface;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.net.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebToGetLocationControl implements IBusinessDeal {
    private Context context;
    private JHWebView jhWebView;
    /**
     * Reset on every onStart and read by postToWeb when a fix arrives.
     */
    private boolean isHide;
    /**
     * Null until getLocation registers a listener.
     */
    private JHLocationListener locationListener;

    public WebToGetLocationControl(JHWebView view){
        this.jhWebView = view;
    }
    @Override
    public void onStart(Activity context, String strJson, String lastPageId) {
        this.context = context;
        // Reset first, so a request without isHide, or one that fails to parse, reports exact
        // coordinates.
        isHide = false;
        try {
            // isHide sits inside businessJson, which is itself a JSON string, so two parses are
            // needed. Parse errors are printed and the location is still requested.
            if (strJson.contains("isHide")){
                JSONObject jsonObj = new JSONObject(strJson);
                String jsonResult = jsonObj.getString("businessJson");
                JSONObject jsonObj1 = new JSONObject(jsonResult);
                isHide = jsonObj1.getBoolean("isHide");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getLocation();
    }

    private void getLocation() {
        //定位是否打开
        if (!LocationUtils.isLocServiceEnable(AppSystem.getInstance().getContext())) {
            JHToastUtils.showLongToast("定位服务没有开启，请在设置中打开定位服务开关");
            return;
        }

        //网络是否可用
        if (!NetworkUtils.isNetworkAvaliable(context)) {
            BaseToastV.getInstance(context).showToastShort("无网络连接,请检查网络!");
            return;
        }
        //获取定位组件的实现类
        ILocationInterface locationComponent = (ILocationInterface) ImplerControl.getInstance().getImpl(
                NameConstans.AMAP_LOCATION_COMPONENT_NAME,
                "ILocationInterface",
                null);

        // If no location component is registered, the page gets no answer.
        if (locationComponent != null) {
            // The listener is registered with interval 1; it gets one fix and is taken back at
            // onDestory if the page is left before that fix.
            locationComponent.registerListenerWithTime(context, 1, locationListener = new JHLocationListener() {
                @Override
                public void onLocationChanged(LocationInfo locationInfo, boolean isFirstTime) {
                    postToWeb(locationInfo);
                }

                @Override
                public void onComponentNotExisted() {
                }

                @Override
                public void onError(String errorCode, String errorInfo) {
                }
            });
        }
    }

    private void postToWeb(LocationInfo locationInfo){
        if (isHide){
            // In hidden mode, each of the three helpers looks up the parent area of the fix's
            // adCode on its own, while the city name comes from the fix itself.
            jhWebView.loadUrl("javascript:gc_LocationInfo('"
                    +getCityAreaLng(locationInfo.getAdCode())+"','"+getCityAreaLat(locationInfo.getAdCode())+"','"
                    + locationInfo.getCity() + "','"
                    + getCityAreaCode(locationInfo.getAdCode())
                    +"')");
        }else {
            // Normal mode passes the fix's own longitude, latitude, district and adCode.
            jhWebView.loadUrl("javascript:gc_LocationInfo('"+locationInfo.getLongitude()+"','"+locationInfo.getLatitude()+"','"
                    + locationInfo.getDistrict() + "','"
                    + locationInfo.getAdCode()
                    +"')");
        }

    }

    /**
     * Called with the fix's adCode. Returns the parent area's code, or an empty string when no
     * area component is registered or the lookup throws, which includes getParentArea returning
     * null.
     */
    private String getCityAreaCode(String cityName) {
        String cityAreaCode = "";
        try {
            IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (iStartChangeAreaInterface != null) {
                AreaDto areaDto = iStartChangeAreaInterface.getParentArea(cityName);
                return areaDto.getCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityAreaCode;
    }

    /**
     * Same lookup as getCityAreaCode, returning the parent area's longitude as text, or an empty
     * string on failure.
     */
    private String getCityAreaLng(String cityName) {
        String cityAreaLng = "";
        try {
            IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (iStartChangeAreaInterface != null) {
                AreaDto areaDto = iStartChangeAreaInterface.getParentArea(cityName);
                return String.valueOf(areaDto.getLng());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityAreaLng;
    }

    /**
     * Same lookup again for the latitude, so one hidden-mode report makes three getParentArea
     * calls.
     */
    private String getCityAreaLat(String cityName) {
        String cityAreaLat = "";
        try {
            IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (iStartChangeAreaInterface != null) {
                AreaDto areaDto = iStartChangeAreaInterface.getParentArea(cityName);
                return String.valueOf(areaDto.getLat());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityAreaLat;
    }

    @Override
    public void onDestory() {
        // Passes null if getLocation never registered a listener, for example when the service or
        // network check failed.
        LocationUtils.getInstance().unregisterListener(locationListener);
    }

    @Override
    public void onBack() {

    }

}
