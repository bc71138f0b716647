/*
 * Answers location requests from web pages by posting a WebEvent that calls setLocationInfo in the
 * page. onStart parses the request, and getLocatinInfo either replies at once with the stored
 * location or queues the request in getLocationInfo under its JS message. The first queued request
 * starts the location service, and each request may also post its own timeout on a main-thread
 * handler. A fix in onLocationChanged, or a failure in onError or startLocationService, answers
 * every queued request together. clear() then empties the map, unregisters the listener and drops
 * all pending timeouts.
 */
package com.jh.jhwebview.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhwebview.dto.ClientBusinessDTO;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.utils.WebviewSharepreferencesUtil;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.location.LocationService;
import com.jh.location.LocationStatus;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.net.NetworkUtils;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *
 *     class desc   : 位置信息业务类
 *
 * </pre>
 */
public class LocationController implements IBusinessDeal, JHLocationListener {

    /**
     * This is the only business type served; any other type is answered with functionNotSupport.
     */
    private static final int GETLOCATIN_TYPE = 1;
    /**
     * H5页面传入业务类型
     */
    private int bussinessType = -1;
    /**
     * Pending requests, keyed by the JS message given to onStart. An empty map means no fix is
     * awaited, so only the first entry starts the location service. Access is guarded by
     * synchronizing on the map itself.
     */
    private Map<String, LocationFromWebDTO> getLocationInfo = new HashMap<String, LocationFromWebDTO>();

    /**
     * Timeout runnables are posted here with their key as the message obj, so each request's
     * timeout can be removed by that key.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onStart(Activity context, final String webViewUrl, String jsMessage) {
        // A null message becomes an empty key, so the map lookup and the JS string never receive
        // null.
        if (jsMessage == null) {
            jsMessage = "";
        }
        final String url = jsMessage;
        try {
            if (!TextUtils.isEmpty(webViewUrl)) {
                WVBusinessDTO wvDto = GsonUtil.parseMessage(webViewUrl,
                        WVBusinessDTO.class);
                if (wvDto != null) {
                    // This is stored before the type check so that even the not-supported reply
                    // carries the requested type. Every later reply from this instance reuses the
                    // latest value.
                    bussinessType = wvDto.getBusinessType();
                    if (GETLOCATIN_TYPE != wvDto.getBusinessType()) {
                        postError(ResultTypeEnum.functionNotSupport.getCode(), ResultTypeEnum.functionNotSupport.getMessage(), url);
                        return;
                    } else {
                        // With no business JSON, the default LocationFromWebDTO settings apply.
                        if (TextUtils.isEmpty(wvDto.getBusinessJson())) {
                            LocationFromWebDTO webDto = new LocationFromWebDTO();
                            getLocatinInfo(webDto, url);
                            return;
                        } else {
                            LocationFromWebDTO webDto = GsonUtil.parseMessage(wvDto.getBusinessJson(),
                                    LocationFromWebDTO.class);
                            if (webDto != null) {
                                getLocatinInfo(webDto, url);
                                return;
                            }

                        }
                    }
                }
            }
        } catch (GsonUtil.JSONException e) {
            LogUtil.println("parse json error");
        }
        // This is reached when the URL is empty, when parsing throws or yields null, or when the
        // business JSON parses to null.
        postError(ResultTypeEnum.functionNotSupport.getCode(), ResultTypeEnum.functionNotSupport.getMessage(), url);

    }

    private void getLocatinInfo(LocationFromWebDTO webDto, final String url) {
        LocationForWebDTO locationDto = WebviewSharepreferencesUtil.getInstace().getLastLocationInfo();
        // The stored location is served only if one exists and isLocationTimeOut reports it still
        // fresh; otherwise the request waits for a new fix.
        if (locationDto == null || isLocationTimeOut(webDto)) {
            synchronized (getLocationInfo) {
                // Example: page A's first request starts the service. A second request from A
                // while it is still pending gets a requesting error, but its settings replace the
                // old ones and it stays queued. A request from page B is only added to the map.
                if (getLocationInfo.isEmpty()) {
                    getLocationInfo.put(url, webDto);
                    startLocationService();
                } else if (getLocationInfo.containsKey(url)) {
                    postError(ResultTypeEnum.requsting.getCode(), ResultTypeEnum.requsting.getMessage(), url);
                    getLocationInfo.put(url, webDto);
                } else {
                    getLocationInfo.put(url, webDto);
                }
                // This runs for every queued request, so repeating a request restarts its timeout.
                registerTimeOutMessage(webDto, url);
            }
        } else {
            // The flag marks the data as coming from storage rather than from a new fix.
            locationDto.setCacheInfo(true);
            postSuccess(ResultTypeEnum.ok.getCode(), locationDto, url);
        }
    }

    private void registerTimeOutMessage(LocationFromWebDTO webDto,
                                        final String url) {
        // Handler tokens match the message obj, so this drops only this key's earlier timeout.
        mHandler.removeCallbacksAndMessages(url);
        // A timeout of -1 means the request waits with no time limit.
        if (-1 == webDto.getTimeoutTime()) {
            return;
        }

        Message message = Message.obtain(mHandler, new Runnable() {
            @Override
            public void run() {
                // The runnable acts only if the request is still pending when the delay ends.
                synchronized (getLocationInfo) {
                    if (getLocationInfo
                            .containsKey(url)) {
                        postError(
                                ResultTypeEnum.requstTimeout
                                        .getCode(),
                                ResultTypeEnum.requstTimeout
                                        .getMessage(), url
                        );
                        mHandler.removeCallbacksAndMessages(url);
                        getLocationInfo
                                .remove(url);
                        // When the last pending request times out, nothing is left to answer, so
                        // location updates stop and any leftover timeouts are dropped.
                        if (getLocationInfo.isEmpty()) {
                            LocationService.getInstance().unregisterListener(
                                    LocationController.this);
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
        });

        message.obj = url;
        // The delay is in milliseconds; for example, 5000 gives a requstTimeout error after five
        // seconds unless a fix arrives first.
        mHandler.sendMessageDelayed(message, webDto.getTimeoutTime());
    }

    private void startLocationService() {
        // Both the location service and the network must be available before registering. If
        // either check fails, every queued request gets the error and the state is cleared.
        if (!LocationUtils.isLocServiceEnable(AppSystem.getInstance().getContext())) {
            JHToastUtils.showLongToast("定位服务没有开启，请在设置中打开定位服务开关");
            postErrorClearAll(ResultTypeEnum.locationFailError.getCode(), ResultTypeEnum.locationFailError.getMessage());
        } else {
            if (NetworkUtils.isNetworkAvailable(AppSystem.getInstance().getContext())){
                LocationService.getInstance().registerListener(AppSystem.getInstance().getContext(),
                        0, this);
            }else {
                JHToastUtils.showLongToast("无网络连接,请检查网络!");
                postErrorClearAll(ResultTypeEnum.networkOutCon.getCode(), ResultTypeEnum.networkOutCon.getMessage());
            }

        }
    }

    /**
     * @param locationDto
     * @return true:缓存过期  false：缓存未过期
     */
    private boolean isLocationTimeOut(LocationFromWebDTO locationDto) {
        // A value of -2 always forces a new fix. Otherwise the stored location's age is compared
        // with the limit in milliseconds. For example, with a limit of 60000 and the last time
        // 90000 ms ago, 90000 > 60000, so the data is expired.
        if (-2 == locationDto.getLocationOutDate()) {
            return true;
        } else {
            long dur = System.currentTimeMillis() - WebviewSharepreferencesUtil.getInstace()
                    .getLocationInfoLastTime();
            return dur > locationDto.getLocationOutDate();
        }
    }

    private void postError(int code, String msg, String url) {
        WebEvent webEvent = new WebEvent();
        ClientBusinessDTO clientBuss = new ClientBusinessDTO();
        clientBuss.setCode(code);
        clientBuss.setMessage(msg);
        clientBuss.setBusinessType(bussinessType);
        // The key is appended without quotes, so the page's JS message text becomes the second
        // argument of setLocationInfo as written.
        webEvent.setJsToWeb("javascript:setLocationInfo("
                + GsonUtil.format(clientBuss)
                + "," + url + ")");
        EventControler.getDefault().post(webEvent);
    }

    private void postSuccess(int code, LocationForWebDTO locationDto, final String url) {
        WebEvent webEvent = new WebEvent();
        ClientBusinessDTO clientBuss = new ClientBusinessDTO();
        clientBuss.setCode(code);
        // The location is serialized to a JSON string and nested inside businessJson.
        clientBuss.setBusinessJson(GsonUtil.format(locationDto));
        clientBuss.setBusinessType(bussinessType);
        webEvent.setJsToWeb("javascript:setLocationInfo("
                + GsonUtil.format(clientBuss)
                + "," + url + ")");
        EventControler.getDefault().post(webEvent);
    }

    private void postErrorClearAll(int code, String msg) {
        // Every pending key gets the same error, and then clear() releases the listener and the
        // timeouts.
        for (String url : getLocationInfo.keySet()) {
            postError(code, msg, url);
        }
        clear();
    }

    private void postSuccessClearAll(int code, LocationForWebDTO locationDto) {
        for (String url : getLocationInfo.keySet()) {
            // Each pending request receives the ok code and the same location.
            postSuccess(ResultTypeEnum.ok.getCode(), locationDto, url);
        }
        clear();

    }

    /**
     * @param info
     * @return 创建H5 定位成功的信息
     */
    private LocationForWebDTO createLocationDTOForWeb(LocationInfo info) {
        LocationForWebDTO locInfo = new LocationForWebDTO();
        // The first address is used, or an empty string when the list is null or empty.
        locInfo.setAddresses(info.getAddresses() != null && info.getAddresses().size() > 0 ? info.getAddresses().get(0) : "");
        locInfo.setLatitude("" + info.getLatitude());
        locInfo.setLongitude("" + info.getLongitude());
        locInfo.setProvince(info.getProvince());
        locInfo.setCity(info.getCity());
        // When the change-area implementation is present, the area code is the code of the parent
        // area of adCode; otherwise adCode is used as it is.
        IStartChangeAreaInterface implInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(
                LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface",
                null);
        if (implInterface != null) {
            locInfo.setAreaCode(implInterface.getParentArea(info.getAdCode()).getCode());
        } else {
            locInfo.setAreaCode(info.getAdCode());
        }
        locInfo.setAreaCodeAds("3-" + info.getAdCode());
        locInfo.setDistrict(info.getDistrict());
        return locInfo;
    }

    @Override
    public void onLocationChanged(LocationInfo info, boolean needChange) {
        if (info != null) {
            synchronized (getLocationInfo) {
                LocationForWebDTO locationDto = createLocationDTOForWeb(info);
                // The location is saved before replying, so later requests can be answered from
                // storage by getLocatinInfo.
                WebviewSharepreferencesUtil.getInstace().saveLocationInfo(locationDto);
                // One fix answers every queued request, and clearing then unregisters the listener
                // until the next request.
                postSuccessClearAll(0, locationDto);

            }
        }
    }

    @Override
    public void onDestory() {
        // Pending requests are dropped without any reply to the page.
        clear();
    }

    private void clear() {
        getLocationInfo.clear();
        LocationService.getInstance().unregisterListener(this);
        // The null token removes every pending timeout runnable at once.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(String errorCode, String error) {
        LocationStatus.showLocationErrorMsg(error);
        synchronized (getLocationInfo) {
            // An empty error code is reported as missing permission; any other code is reported as
            // a location failure.
            if (TextUtils.isEmpty(errorCode)) {
                postErrorClearAll(ResultTypeEnum.locationNoPermissionError.getCode(),
                        ResultTypeEnum.locationNoPermissionError.getMessage());
            } else {
                postErrorClearAll(ResultTypeEnum.locationFailError.getCode(),
                        ResultTypeEnum.locationFailError.getMessage());
            }
        }

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onComponentNotExisted() {

    }
}
