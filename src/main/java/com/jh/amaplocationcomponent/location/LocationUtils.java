/*
 * Runs one shared location request on the AMap client and hands its result to every listener that
 * queued while it ran. registerListenerWithTimeInterva can answer from the cached info, and
 * otherwise registerListener queues the listener and starts a client only when none is running.
 * Fixes go through MyLocationListener into handleLocationData, which either calls onCallBack
 * directly or, for a fix with no address, starts a reverse geocode whose MyMKSearchListener calls
 * it later. onCallBack saves coordinates to the "last_location" preferences, stops the client,
 * clears isLocation and drains the queue; the getLast methods read those saved values back.
 */
package com.jh.amaplocationcomponent.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.LocationManager;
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
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.net.NetworkUtils;
import com.jh.permission.PermissionService;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LocationUtils {

	/**
	 * Listeners waiting for the running request. It is created on the first registerListener call
	 * and also serves as the lock in registerListener, unregisterListener and onCallBack.
	 */
	private List<JHLocationListener> mListeners;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private MyLocationListener locationListener = new MyLocationListener();
	/**
	 * Result of the latest request. It is replaced by an empty object when a request starts, so
	 * getCurrentLocationInfo can return a partly filled object while that request runs.
	 */
	public LocationInfo info = null;
	/**
	 * Addresses gathered during one request; a fresh list is made at each start, and each
	 * addressed fix or geocode result appends to it.
	 */
	private List<String> address;
	/**
	 * True from client start until delivery; registerListener starts a new client only while this
	 * is false, and volatile makes a write on one thread visible to the others.
	 */
	private volatile boolean isLocation;
	/**
	 * Context of the request that started the client, used for geocoding, saving and the analytics
	 * event; the getLast methods fill it from the application context when it is null.
	 */
	private Context mContext;
	private static LocationUtils locationUtils = new LocationUtils();

	private LocationUtils() {
		isLocation = false;
		address = null;
	}

	public LocationInfo getCurrentLocationInfo() {
		return info;
	}

	public static LocationUtils getInstance() {
		return locationUtils;
	}

	/**
	 * 注册
	 *
	 * @param mTimeInterva 距离上次多少分钟内无需重复定位
	 */
	public void registerListenerWithTimeInterva(Context context, int mTimeInterva, JHLocationListener listener) {

		// Both checks only show a toast and never stop the request that follows.
		if (!LocationUtils.isLocServiceEnable(AppSystem.getInstance().getContext())) {
			BaseToast.getInstance(AppSystem.getInstance().getContext(), "定位服务没有开启，请在设置中打开定位服务开关").show();
		}
		if (!NetworkUtils.isNetworkAvaliable(AppSystem.getInstance().getContext())) {
			BaseToast.getInstance(AppSystem.getInstance().getContext(), "无网络连接,请检查网络!").show();
		}

		// The cache is reused when it has an address and its age in seconds is below mTimeInterva
		// * 60. With mTimeInterva 5 and a fix 200 s old, 200 < 300, so the listener gets info at
		// once and no client starts. With 0 nothing is ever reused.
		if (info != null && !TextUtils.isEmpty(info.getAddress())
				&& (System.currentTimeMillis() - info.getCurrentTime()) / 1000 < mTimeInterva * 60) {
			if (listener != null) {
				listener.onLocationChanged(info, false);
			}
			return;
		}
		registerListener(context, listener);
	}

	/**
	 * 查看定位服务是否开启
	 */
	public static boolean isLocServiceEnable(Context act) {
		LocationManager locationManager = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// True if either the GPS or the network provider is enabled.
		return gps || network;
	}

	/**
	 * The client's callback: it logs non-null fixes and forwards every fix, null included, with
	 * isCache false.
	 */
	class MyLocationListener implements AMapLocationListener {

		@Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			if (aMapLocation != null) {
				Log.e("AMapLocationService", aMapLocation.getLongitude() + "-" + aMapLocation.getLatitude() + "-定位结果  "
						+ aMapLocation.getErrorCode() + "定位信息  " + aMapLocation.getErrorInfo());
			}
			handleLocationData(aMapLocation, false);
		}

	}

	/**
	 * 设置高德定位参数：低功耗模式、需要地址、持续定位，间隔20秒
	 */
	public static void setMapLocationOption(AMapLocationClientOption option) {
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		option.setNeedAddress(true);
		option.setOnceLocation(false);
		option.setWifiActiveScan(true);
		// Mock locations are refused.
		option.setMockEnable(false);
		option.setInterval(20000);
	}

	/**
	 * Lets callers set the running flag directly; setting it true keeps registerListener from
	 * starting a client until something clears it.
	 */
	public void setLocation(boolean isLocation) {
		this.isLocation = isLocation;
	}

	public void registerListener(Context context, JHLocationListener listener) {
		if (null == mListeners) {
			mListeners = new ArrayList<JHLocationListener>();
		}
		synchronized (mListeners) {
			mListeners.add(listener);
			// The listener is queued before the permission check, so on denial it receives the
			// error through onCallBack within this same call.
			if (PermissionService.checkSelfPermissionState(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				// When a request is already running, the listener simply waits in the queue for
				// that result.
				if (!isLocation) {
					isLocation = true;
					mContext = context;
					// Any leftover client is stopped before the new one is built.
					unregisterDistanceListener();
					info = new LocationInfo();
					address = new ArrayList<String>();

					// When the "isOpenWebLocation" flag is false and the "gaode" value is empty, a
					// web view opens on a page under the configured address; the client then
					// starts either way.
					if (!mContext.getSharedPreferences("isOpenWebLocation", Context.MODE_PRIVATE).getBoolean("isOpenWebLocation", false)) {
						SharedPreferences mPreferences = mContext.getSharedPreferences("gaode_sp", Context.MODE_PRIVATE);
					   if (mPreferences != null) {
						String temp = mPreferences.getString("gaode", "");
						  if (temp.isEmpty()) {
						    IStartJHWebViewActivity mWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                            String myfrmServerUrl = AddressConfig.getInstance().getAddress("FiveBalckBoxAddress");
							myfrmServerUrl = myfrmServerUrl + "jc6/OAPlus/view/JForm/map.html";
							JHWebViewData dataEntity = new JHWebViewData();
							dataEntity.setUrl(myfrmServerUrl);
							mWebViewActivity.startJHWebViewActivity(mContext, dataEntity, false);
						  }
					     }
					}

					// If building or starting the client throws, the flag is cleared and every
					// queued listener is answered with code -1 and the exception text.
					try{
						mlocationClient = new AMapLocationClient(context);
						mLocationOption = new AMapLocationClientOption();
						mlocationClient.setLocationListener(locationListener);
						setMapLocationOption(mLocationOption);
						mlocationClient.setLocationOption(mLocationOption);
						// 开始定位
						mlocationClient.startLocation();
						Log.e("AMapLocationService", "registerListener------------------------");
					} catch (Exception e) {
						e.printStackTrace();
						isLocation = false;
						AMapLocation mAMapLocation = new AMapLocation("");
						mAMapLocation.setErrorInfo(e.toString());
						mAMapLocation.setErrorCode(-1);
						onCallBack(null,false, mAMapLocation);
					}
				}
			} else {
				// Without coarse location permission no client is created and the queue is
				// answered with code -1.
				isLocation = false;
				AMapLocation mAMapLocation = new AMapLocation("");
				mAMapLocation.setErrorCode(-1);
				mAMapLocation.setErrorInfo("定位权限");
				onCallBack(null,false, mAMapLocation);
			}
		}
	}

	/**
	 * Stops and destroys the client if one exists; it leaves isLocation and the queue alone, so
	 * callers clear the flag themselves.
	 */
	public void unregisterDistanceListener() {
		if (null != mlocationClient) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
			Log.e("AMapLocationService", "DistanceListener取消注册------------------------");
		}
		mlocationClient = null;
	}

	/**
	 * Takes the listener out of the queue, and stops the client once no other listener waits for
	 * its fix.
	 */
	public void unregisterListener(JHLocationListener listener) {
		if (null != mListeners) {
			synchronized (mListeners) {
				mListeners.remove(listener);
				if (!mListeners.isEmpty()) {
					return;
				}
			}
		}
		// Reached only when the queue is empty or was never created.
		if (null != mlocationClient) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
		isLocation = false;
	}

	public void handleLocationData(AMapLocation location, boolean isCache) {
		if (null != location) {
			// Error code 0 is the only success case; any other code goes straight to the
			// listeners.
			if (location.getErrorCode() == 0) {
				info.setTime(GetCreenDate(null));
				// getCurrentTime feeds the freshness test in registerListenerWithTimeInterva.
				info.setCurrentTime(System.currentTimeMillis());

				info.setRange(location.getAccuracy() + "");
				info.setVelocity(location.getSpeed() + "");
				info.setLatitude(location.getLatitude());
				info.setLongitude(location.getLongitude());

				info.setAltitude(String.valueOf(location.getAltitude()));
				info.setSpeed((location.getSpeed()));

				// A fix with an address is delivered at once. Without one, a reverse geocode is
				// started and delivery waits for MyMKSearchListener, with isLocation still true
				// and the listeners still queued.
				if (location.getAddress() != null) {
					address.add(location.getAddress());
					info.setAddresses(address);
					info.setProvider(location.getLocationType());
					info.setCity(location.getCity());
					info.setProvince(location.getProvince());
					info.setDistrict(location.getDistrict());
					info.setAddress(location.getAddress());
					info.setCityCode(location.getCityCode());
					info.setAdCode(location.getAdCode());
					info.setStreet(location.getStreet());
					info.setStreetNum(location.getStreetNum());
					info.setAoiName(location.getAoiName());
					info.setPoiName(location.getPoiName());
					onCallBack(info, isCache,null);
				} else {
					try {
						GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
						geocodeSearch.setOnGeocodeSearchListener(new MyMKSearchListener());
						LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
						// Search radius 200 around the fix, in the AMap coordinate system.
						RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
						geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
					} catch (AMapException e1) {
						e1.printStackTrace();
						AMapLocation mAMapLocation = new AMapLocation("");
						mAMapLocation.setErrorInfo(e1.toString());
						mAMapLocation.setErrorCode(-1);
						onCallBack(null,false, mAMapLocation);
					}
				}

			} else {
				// The provider's own error object is passed on, then reported to analytics and
				// logged.
				onCallBack(null,false, location);
				uMengBuryForLocationFail(location.getErrorCode(), location.getErrorInfo());
				Log.e("AMapLocationService", "ErrorCode " + location.getErrorCode() + "--ErrorInfo " + location.getErrorInfo());
			}
		}else {
			// A null fix is handled like missing permission: the client stops and listeners get
			// code -1.
			isLocation = false;
			unregisterDistanceListener();
			AMapLocation mAMapLocation = new AMapLocation("");
			mAMapLocation.setErrorInfo("定位权限");
			mAMapLocation.setErrorCode(-1);
			onCallBack(null,false, mAMapLocation);
		}
	}

	/**
	 * Every call in this class passes exactly one of info and mAMapLocation as non-null: info on
	 * success, the error object on failure.
	 */
	public void onCallBack(LocationInfo info, boolean isCache, AMapLocation mAMapLocation) {
		// Only successful results are saved, through mContext.
		if (info != null)
			saveLocation(info.getLatitude(), info.getLongitude(),info.getAdCode());
		// The pending listeners are taken out under the same lock registerListener holds, so each
		// gets exactly one callback, and one that registers again from its callback waits for a new
		// run. The lock is on mListeners itself, so this throws if no listener was ever registered.
		synchronized (mListeners) {
			isLocation = false;
			// Location stops before every delivery, success or failure, although
			// setMapLocationOption asks for continuous updates; the next registerListener starts a
			// new client.
			unregisterDistanceListener();
			List<JHLocationListener> pending = new ArrayList<JHLocationListener>(mListeners);
			mListeners.clear();
			for (JHLocationListener listener : pending) {
				if (null != mAMapLocation) {
					// On failure each listener first gets the location JSON held by
					// SharedPreferencesUtil, parsed as LocationInfo; only if that parse yields
					// null does it get onError with the numeric code as a string. A failure can
					// therefore reach a listener as onLocationChanged.
					LocationInfo mLocatoinInfo = GsonUtil.parseMessage(SharedPreferencesUtil.getInstance().getLocation(), LocationInfo.class);
					if (mLocatoinInfo != null) {
						listener.onLocationChanged(mLocatoinInfo, isCache);
					} else {
						listener.onError(mAMapLocation.getErrorCode() + "", mAMapLocation.getErrorInfo());
					}
				} else {
					listener.onLocationChanged(info, isCache);
				}
			}
		}
	}

	/**
	 * 根据当前时间来组织齐全的时间的字符串
	 *
	 * @param DateStyle 取格式字母代表意思，请参照JDK类库说明
	 * @return String
	 */
	public String GetCreenDate(String DateStyle) {
		// A null style gives year-month-day hour:minute:second, the format stored by setTime.
		if (DateStyle == null) {
			DateStyle = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat myfmt = new SimpleDateFormat(DateStyle);
		return myfmt.format(new Date());
	}

	/**
	 * Coordinates are narrowed to float, keeping about seven significant digits, so 116.397128 is
	 * stored as roughly 116.39713. commit writes synchronously.
	 */
	public void saveLocation(double latitude, double longitude,String adCode) {
		SharedPreferences mPreferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
		Editor mEditor = mPreferences.edit();
		mEditor.putFloat("latitude", (float) latitude);
		mEditor.putFloat("longitude", (float) longitude);
		mEditor.putString("adCode", adCode);
		mEditor.commit();
	}

	/**
	 * Uses the application context when no request has set mContext; returns "" when there is no
	 * context or nothing has been saved.
	 */
	public String getLastAdCode() {
		if (mContext == null) {
			mContext = AppSystem.getInstance().getContext();
		}
		if (null == mContext) {
			return "";
		}
		SharedPreferences mPreferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
		return mPreferences.getString("adCode", "");
	}

	/**
	 * Reads the same file through the given context, with no fallback.
	 */
	public String getLastAdCode(Context mContext) {
		SharedPreferences mPreferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
		return mPreferences.getString("adCode", "");
	}

	/**
	 * Returns 0.0f both when nothing is saved and when no context is available.
	 */
	public float getLastLatitude() {
		if (mContext == null) {
			mContext = AppSystem.getInstance().getContext();
		}
		if (null == mContext) {
			return 0.0f;
		}
		SharedPreferences mPreferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
		return mPreferences.getFloat("latitude", 0.0f);
	}

	public float getLastLongitude() {
		if (mContext == null) {
			mContext = AppSystem.getInstance().getContext();
		}
		if (null == mContext) {
			return 0.0f;
		}
		SharedPreferences mPreferences = mContext.getSharedPreferences("last_location", Context.MODE_PRIVATE);
		return mPreferences.getFloat("longitude", 0.0f);
	}

	/**
	 * Writes to its own "min_distance" file; nothing in this class reads it back.
	 */
	public void saveMinDistance(Context mContext, int min_distance) {
		SharedPreferences mPreferences = mContext.getSharedPreferences("min_distance", Context.MODE_PRIVATE);
		Editor mEditor = mPreferences.edit();
		mEditor.putInt("min_distance", min_distance);
		mEditor.commit();
	}

	/**
	 * Finishes a request whose fix had no address, then delivers through onCallBack like the
	 * direct path.
	 */
	class MyMKSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
		public MyMKSearchListener() {
		}

		@Override
		public void onRegeocodeSearched(RegeocodeResult result, int error) {
			// 1000 is the only code treated as success; any other code reaches the listeners as
			// their error code.
			if (error == 1000) {
				if (result != null && result.getRegeocodeAddress() != null) {
					RegeocodeAddress mRegeocodeAddress = result.getRegeocodeAddress();
					address.add(mRegeocodeAddress.getFormatAddress());
					info.setCurrentTime(System.currentTimeMillis());
					info.setAddresses(address);
					// Provider is set to 0 for geocoded results rather than the fix's location
					// type.
					info.setProvider(0);
					info.setCity(mRegeocodeAddress.getCity());
					info.setCityCode(mRegeocodeAddress.getCityCode());
					info.setCity(mRegeocodeAddress.getCity());
					info.setAdCode(mRegeocodeAddress.getAdCode());
					// When a business area with a centre point exists, its centre replaces the fix
					// coordinates, so the info delivered and saved can differ from the raw fix.
					if (null != mRegeocodeAddress.getBusinessAreas() && mRegeocodeAddress.getBusinessAreas().size() > 0 && null != mRegeocodeAddress.getBusinessAreas().get(0).getCenterPoint()) {
						info.setLatitude(mRegeocodeAddress.getBusinessAreas().get(0).getCenterPoint().getLatitude());
						info.setLongitude(mRegeocodeAddress.getBusinessAreas().get(0).getCenterPoint().getLongitude());
					}
					info.setProvince(mRegeocodeAddress.getProvince());
					info.setDistrict(mRegeocodeAddress.getDistrict());
					info.setStreet(mRegeocodeAddress.getStreetNumber().getStreet());
					info.setStreetNum(mRegeocodeAddress.getStreetNumber().getNumber());
					onCallBack(info, false, null);
				} else {
					isLocation = false;
					System.err.println("err:" + error);
					AMapLocation mAMapLocation = new AMapLocation("");
					mAMapLocation.setErrorCode(error);
					mAMapLocation.setErrorInfo("逆地理编码result==null");
					onCallBack(null,false, mAMapLocation);
				}
			} else {
				isLocation = false;
				System.err.println("err:" + error);
				AMapLocation mAMapLocation = new AMapLocation("");
				mAMapLocation.setErrorCode(error);
				mAMapLocation.setErrorInfo("定位失败");
				onCallBack(null,false, mAMapLocation);
			}
		}

		/**
		 * Only reverse queries are issued here, so this callback has nothing to handle.
		 */
		@Override
		public void onGeocodeSearched(GeocodeResult result, int error) {

		}

	}

	/**
	 * 友盟参数埋点
	 */
	public void uMengBuryForLocationFail(int errorCode, String errorInfo) {
		// Sends one analytics event with a single key whose value joins the error code and the
		// error text, using the context of the current request.
		HashMap<String, String> keyValue = new HashMap<>();
		keyValue.put(UmengConstant.location_fail, "错误代码：" + errorCode + " - 错误信息：" + errorInfo);
		UmengUtils.onEvenObject(mContext,UmengConstant.location_task, keyValue);
	}

}
