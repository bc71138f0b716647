/*
 * Wraps the AMap location client as a shared singleton that serves one-shot high-accuracy fixes to
 * a queue of JHLocationListener callers. The first registerListener call starts a client, and
 * later calls made while isLocation is true just join the queue. A fix reaches handleLocationData
 * through MyLocationListener and fills the shared info. If the fix has no address text, a
 * reverse-geocode request is made and MyMKSearchListener finishes the fill instead. Both paths,
 * and every error, end in onCallBack, which saves the last coordinates and adCode to preferences,
 * stops the client and answers every queued listener once. registerListenerWithTimeInterva can
 * skip all of this when info is fresh enough.
 */
package com.jh.amaplocationcomponent.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jh.common.app.application.AppSystem;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.permission.PermissionService;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 高精度定位
 */
public class HighAccuracyLocationUtils {

    /**
     * One listener instance is attached to each new client, so callbacks from any client go to the
     * same handler.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    private static HighAccuracyLocationUtils locationUtils = new HighAccuracyLocationUtils();
    /**
     * Replaced by a new object each time a client is started, so a reference delivered earlier is
     * not changed by later requests.
     */
    public LocationInfo info = null;
    /**
     * Collects the address strings of the current request only; it is reset together with info.
     */
    private List<String> address;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set when a client is started, and needed by the geocoder, saveLocation and the analytics
     * call.
     */
    private Context mContext;
    /**
     * Created lazily and also used as the lock that guards registering and delivering.
     */
    private List<JHLocationListener> mListeners;
    /**
     * True from the start of a client until onCallBack or an error path clears it; while true, new
     * registrations only queue.
     */
    private volatile boolean isLocation = false;

    private HighAccuracyLocationUtils() {

    }

    public LocationInfo getCurrentLocationInfo() {
        return info;
    }

    public static HighAccuracyLocationUtils getInstance() {
        return locationUtils;
    }


    /**
     * 注册定位国能监听
     *
     * @param context
     * @param min
     * @param listener
     */
    public void registerListenerWithTimeInterva(final Context context,
                                                final int min, final JHLocationListener listener) {
        // The cache is reused only if info has an address and is younger than min minutes. For
        // example, with min = 5 the limit is 300 s, so info that is 299,999 ms old counts as 299 s
        // and is returned with changed = false. At 300,000 ms a new request is made, and min of 0
        // or less always makes one.
        if (info != null
                && !android.text.TextUtils.isEmpty(info.getAddress())
                && (System.currentTimeMillis() - info.getCurrentTime()) / 1000 < min * 60) {
            if (listener != null) {
                listener.onLocationChanged(info, false);// 返回当前位置信息
            }
        } else {// 去定位
            registerListener(context, listener);
        }
    }

    /**
     * Static so other code can apply the same high-accuracy, GPS-first, sensor-enabled settings to
     * its own option object.
     */
    public static void setMapLocationOption(AMapLocationClientOption option) {
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true); // gps优先，通常只有在室外环境下才会生效【仅用于单次定位】
        option.setSensorEnable(true);
    }

    /**
     * Setting true by hand makes registerListener queue listeners without starting a client until
     * something clears the flag.
     */
    public void setLocation(boolean is){
        isLocation = is;
    }

    /**
     * 获取地理位置监听
     *
     * @param context
     * @param listener
     */
    public void registerListener(final Context context,
                                 final JHLocationListener listener) {
        if (null == mListeners) {
            mListeners = new ArrayList<JHLocationListener>();
        }
        synchronized (mListeners) {
            // The listener is queued before the permission check so the error path below can
            // answer it through onCallBack.
            mListeners.add(listener);
            // Without coarse-location permission, error code -1 goes at once to the whole queue.
            // That includes listeners waiting on a running request, because onCallBack also stops
            // the current client.
            if (!PermissionService.checkSelfPermissionState(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // 如果没有权限，直接返回 ；
                // 因为定位获取时为异步过程导致失败时无回调。
                isLocation = false;
                AMapLocation error = new AMapLocation("");
                error.setErrorInfo("定位权限");
                error.setErrorCode(-1);
                onCallBack(null, false, error);
                return;
            }
            // A request is already running, so this listener will be answered with it.
            if (isLocation) {
                return;
            }
            isLocation = true;
            mContext = context;
            // Any previous client is stopped before a new one replaces it.
            unregisterDistanceListener();
            info = new LocationInfo();
            address = new ArrayList<String>();
            try {
                mlocationClient = new AMapLocationClient(context);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(locationListener);
                setMapLocationOption(mLocationOption);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
                Log.e("AMapLocationService", "registerListener------------------------");

            } catch (Exception e) {
                e.printStackTrace();
                isLocation = false;
                AMapLocation error = new AMapLocation("");
                error.setErrorInfo(e.toString());
                error.setErrorCode(-1);
                onCallBack(null, false, error);
            }
        }
    }

    /**
     * Stops and frees the client only; the queue and isLocation are left as they are.
     */
    public void unregisterDistanceListener() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            Log.e("AMapLocationService", "DistanceListener取消注册------------------------");
        }
        mlocationClient = null;
    }


    /**
     * The listener argument is not used; this stops the client for all queued listeners, and those
     * listeners are called back only when a later request reports.
     */
    public void unregisterListener(JHLocationListener listener) {

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        // Unlike unregisterDistanceListener, it also clears the flag, so the next registerListener
        // starts a fresh client.
        isLocation = false;

    }

    class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                Log.e("AMapLocationService",location.getLongitude()+"-"+location.getLatitude()+"-定位结果  "+location.getErrorCode()+"定位信息  "+location.getErrorInfo());
            }
            handleLocationData(location , false);
        }

    }
    
    /**
     * Error code 0 means success. The changed flag reaches listeners only on the path where the
     * fix already carries an address; the geocode path always reports false.
     */
    public void handleLocationData( AMapLocation location, boolean changed){
        if(null != location) {
            if(location.getErrorCode() == 0) {
                info.setTime(GetCreenDate(null));
                // The millisecond timestamp is what registerListenerWithTimeInterva compares
                // against; the formatted time is for display.
                info.setCurrentTime(System.currentTimeMillis());
                info.setRange(location.getAccuracy() + "");
                info.setVelocity(location.getSpeed() + "");
                info.setLatitude(location.getLatitude());
                info.setLongitude(location.getLongitude());
                info.setAltitude(String.valueOf(location.getAltitude()));  //设置海拔高度
                info.setSpeed(location.getSpeed());    //设置速度
                // When the SDK supplies address text, info is delivered directly. Otherwise the
                // coordinates are stored now and a reverse-geocode request completes them, with
                // the client still running and isLocation still true until that reply.
                if (null != location.getAddress()) {
                    address.add(location.getAddress());
                    info.setAddresses(address);
                    info.setProvider(location.getLocationType());//定位方式
                    info.setCity(location.getCity());//城市名和城市编码
                    info.setProvince(location.getProvince());
                    info.setDistrict(location.getDistrict());
                    info.setAddress(location.getAddress());
                    info.setCityCode(location.getCityCode());
                    info.setAdCode(location.getAdCode());
                    info.setStreet(location.getStreet());
                    info.setStreetNum(location.getStreetNum());
                    info.setAoiName(location.getAoiName()); //兴趣点
                    info.setPoiName(location.getPoiName());
                    onCallBack( info, changed,null);
                } else {
                    // 逆地址解码
                    GeocodeSearch geocoderSearch = null;
                    // If construction throws, the listeners are answered with the error.
                    try {
                        geocoderSearch = new GeocodeSearch(mContext);
                    }catch (AMapException e){
                        e.printStackTrace();
                        AMapLocation error = new AMapLocation("");
                        error.setErrorInfo(e.toString());
                        error.setErrorCode(-1);
                        onCallBack(null, false, error);
                        return;
                    }
                    geocoderSearch.setOnGeocodeSearchListener(new MyMKSearchListener());
                    LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    // Looks up addresses within 200 m of the fix, treating the point as AMap
                    // coordinates.
                    RegeocodeQuery latLng = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    geocoderSearch.getFromLocationAsyn(latLng);
                }
            }else {
                // The failed location itself serves as the error, so listeners receive its code
                // and text, and the failure is also sent as an analytics event.
                onCallBack( null, false,location);
                uMengBuryForLocationFail(location.getErrorCode(),location.getErrorInfo());
                Log.e("AMapLocationService" ,"ErrorCode " + location.getErrorCode() +"--ErrorInfo "+location.getErrorInfo());
            }
        }else {
            // A null location is reported like a permission failure with code -1, and the client
            // is stopped first.
            isLocation = false;
            unregisterDistanceListener();
            AMapLocation error = new AMapLocation("");
            error.setErrorInfo("定位权限");
            error.setErrorCode(-1);
            onCallBack(null, false, error);
        }
    }

    /***
     * 逆地理编码结果监听
     */
    class MyMKSearchListener implements  GeocodeSearch.OnGeocodeSearchListener {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int error) {
            // 返回定位信息及地址描述，1000 为成功
            if (1000 == error) {
                // A success code with no result still ends as an error. For example, code 1000 and
                // a null result gives each listener onError("1000", ...).
                if (null != result && null != result.getRegeocodeAddress()) {
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    address.add(regeocodeAddress.getFormatAddress());
                    info.setCurrentTime(System.currentTimeMillis());
                    info.setAddresses(address);
                    // Provider is set to 0 on this path instead of the SDK's location type.
                    info.setProvider(0);
                    info.setCity(regeocodeAddress.getCity());
                    info.setCityCode(regeocodeAddress.getCityCode());
                    info.setCity(regeocodeAddress.getCity());
                    info.setAdCode(regeocodeAddress.getAdCode());
                    // When the first business area has a centre point, that point overwrites the
                    // coordinates taken from the fix, so the delivered position can differ from
                    // the measured one.
                    if(null != regeocodeAddress.getBusinessAreas() && regeocodeAddress.getBusinessAreas().size()>0 && regeocodeAddress.getBusinessAreas().get(0).getCenterPoint() != null) {
                        info.setLatitude(regeocodeAddress.getBusinessAreas().get(0).getCenterPoint().getLatitude());
                        info.setLongitude(regeocodeAddress.getBusinessAreas().get(0).getCenterPoint().getLongitude());
                    }
                    info.setProvince(regeocodeAddress.getProvince());
                    info.setDistrict(regeocodeAddress.getDistrict());
                    info.setStreet(regeocodeAddress.getStreetNumber().getStreet());
                    info.setStreetNum(regeocodeAddress.getStreetNumber().getNumber());
                    onCallBack(info, false, null);
                } else {
                    isLocation = false;
                    System.err.println("err:" + error);
                    AMapLocation error2 = new AMapLocation("");
                    error2.setErrorCode(error);
                    error2.setErrorInfo("逆地理编码result==null");
                    onCallBack(null, false, error2);
                }
            } else {
                // The geocoder's own code is passed on as the error code, for example
                // onError("1001", ...) for code 1001.
                isLocation = false;
                System.err.println("err:" + error);
                AMapLocation error2 = new AMapLocation("");
                error2.setErrorCode(error);
                error2.setErrorInfo("定位失败");
                onCallBack(null, false, error2);
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int error) {

        }
    }

    /**
     * Listeners are removed before each callback, so a listener that registers again from inside
     * the callback is queued for a new round. The client is stopped before every delivery, so each
     * request is one-shot.
     */
    public void onCallBack(LocationInfo info, boolean isChange, AMapLocation error) {
        // Only successful results update the saved last location.
        if (info != null) {
            // 记录最近一次定位位置
            saveLocation(info.getLatitude(), info.getLongitude(), info.getAdCode());
        }
        synchronized (mListeners) {
            isLocation = false;
            unregisterDistanceListener();
            // The queue is copied and cleared before delivery. Each listener gets exactly one
            // call: onError with the code as a decimal string when error is set, otherwise
            // onLocationChanged.
            List<JHLocationListener> pending = new ArrayList<JHLocationListener>(mListeners);
            mListeners.clear();
            for (JHLocationListener tempListen : pending) {
                if (null != error) {
                    tempListen.onError(error.getErrorCode() + "", error.getErrorInfo());
                } else {
                    tempListen.onLocationChanged(info, isChange);// 返回当前位置信息
                }
            }
        }
    }

    /**
     * A null pattern falls back to year-month-day hour:minute:second, for example "2000-01-31
     * 08:05:09"; the current time is formatted in the default time zone.
     */
    public String GetCreenDate(String string) {
        if (string == null) {
            string = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string);
        String date = simpleDateFormat.format(new Date());
        return date;
    }

    public void saveLocation(double latitude, double longitude, String adCode) {
        // mContext must already be set, which registerListener does before any result can arrive.
        SharedPreferences preferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Coordinates are stored as floats, so about seven significant digits survive; 116.397128
        // is read back as roughly 116.39713.
        editor.putFloat("latitude", (float) latitude);
        editor.putFloat("longitude", (float) longitude);
        editor.putString("adCode", adCode);
        // commit writes synchronously, so the values can be read at once from this or another
        // instance.
        editor.commit();
    }

    /**
     * Falls back to the application context when none has been stored, and returns an empty string
     * when no context is available or no adCode was ever saved.
     */
    public String getLastAdCode() {
        if (mContext == null) {
            mContext = AppSystem.getInstance().getContext();
        }
        if (mContext == null) {
            return "";
        }
        SharedPreferences preferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        String adcode = preferences.getString("adCode", "");
        return adcode;
    }

    /**
     * Reads the same preferences through the caller's context, leaving mContext untouched.
     */
    public String getLastAdCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        String adcode = preferences.getString("adCode", "");
        return adcode;
    }

    /**
     * Returns 0 both when no context is available and when nothing was saved, so callers cannot
     * tell these apart from a stored 0.
     */
    public float getLastLatitude() {
        if (mContext == null) {
            mContext = AppSystem.getInstance().getContext();
        }
        if (mContext == null) {
            return 0;
        }
        SharedPreferences preferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        float latitude = preferences.getFloat("latitude", 0);
        return latitude;
    }

    public float getLastLongitude() {
        if (mContext == null) {
            mContext = AppSystem.getInstance().getContext();
        }
        if (mContext == null) {
            return 0;
        }
        SharedPreferences preferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        float longitude = preferences.getFloat("longitude", 0);
        return longitude;
    }

    /**
     * 存储定位最小距离
     */
    public void saveMinDistance(Context context, int minDistance) {
        // Kept in its own preferences file, separate from the last-location values; nothing in
        // this class reads it back.
        SharedPreferences preferences = context.getSharedPreferences("min_distance", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("min_distance", minDistance);
        editor.commit();
    }

    /**
     * 定位失败日志上报
     */
    public void uMengBuryForLocationFail(int errorCode ,String errorInfo ) {
        // The label holds one entry combining the error code and text, sent under the
        // location-task event with mContext.
        HashMap<String, String> label = new HashMap<>();
        label.put(UmengConstant.location_fail, "错误代码：" + errorCode + " - 错误信息：" + errorInfo);
        UmengUtils.onEvenObject(mContext, UmengConstant.location_task, label);
    }
}
