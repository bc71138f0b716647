/*
 * Entry points that gate each capture flow on login, network and a recent location fix, then fill
 * the caller's parameters with coordinates and address and open the matching capture screen. Each
 * start method either reuses the cached fix when it is fresh or registers a one-shot location
 * listener that unregisters itself on the first update. Before any screen is launched, the result
 * callback is stored in the MFiveVideoCallBack singleton. The map variant also fetches report
 * classifications for the district before it opens the recorder.
 */
package com.jh.video.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.business.activity.MostRecordedActivity;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.info.fiveimp.FiveInfoImp;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.business.bean.BusinessMostDto;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.IVideoControl;
import com.jh.monitorvideointerface.interpackage.IVideoTool;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.netstate.NetStateUtils;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.video.activity.RecordedNewActivity;
import com.jh.video.model.req.ReqReprotTaskList;
import com.jh.video.model.res.GetClassifiEventBean;
import com.jh.video.utils.HttpUtils;

import java.util.ArrayList;

public class MonitorVideoImp implements MonitorVideoInterface {

	/**
	 * Each getter builds a new instance per call, and nothing is cached.
	 */
	@Override
	public IFiveInfo getFiveInfo() {
		return new FiveInfoImp();
	}

	@Override
	public IVideoControl getVideoControl() {
		return new VideoControlImpl();
	}

	@Override
	public IVideoTool getVideoUtils() {
		return new VideoToolImpl();
	}

	@Override
	public void startRecodeVideo(final Context context, final FiveVideoStartParam param,
			final OnFiveVideoBack onFiveVideoBack) {
		// When the user is not logged in, the login screen opens and the request is dropped, so
		// the caller must start again after login.
		if(!ILoginService.getIntance().isUserLogin()){
			LoginActivity.startLogin(context);
			return;
			
		}
		if(NetStateUtils.isNetworkAvailable(context)){
			LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
			// A cached fix is reused only if it was taken under 300 seconds ago, while the other
			// entry points allow 120. For example, a fix 200 s old is used directly, and one 400 s
			// old triggers a new fix.
			if(info != null && (System.currentTimeMillis() - info.getCurrentTime()) / 1000  < 300){
				// The empty mode string routes gotoRecodeActivity to the plain recorder with no
				// classifications.
				gotoRecodeActivity(context,info, param, onFiveVideoBack,"");
			}else{
				LocationUtils.getInstance().setLocation(false);
				LocationUtils.getInstance().registerListener(context, new JHLocationListener() {
					@Override
					public void onLocationChanged(LocationInfo location, boolean isFirstLocation) {
						// Unregistering first makes the listener one-shot, so later location
						// updates do not open the screen again.
						LocationUtils.getInstance().unregisterListener(this);
						gotoRecodeActivity(context,location, param, onFiveVideoBack,"");
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						// A failed fix here is only logged: the screen is not opened and the user
						// gets no message.
						Log.e("errorcode",""+errorCode);
					}

					@Override
					public void onComponentNotExisted() {
					}
				});
			}
		}else{
			JHToastUtils.showShortToast("请检查网络后再进入");
		}
	}

	@Override
	public void startRecodeVideo(final Context context, final FiveVideoStartParam param,
			final String businessClassif,final OnFiveVideoBack onFiveVideoBack) {
		if(!ILoginService.getIntance().isUserLogin()){
			LoginActivity.startLogin(context);
			return;
		}
		if(NetStateUtils.isNetworkAvailable(context)){
			LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
			if(info != null && (System.currentTimeMillis() - info.getCurrentTime()) / 1000  < 120){
				// fromMap makes gotoRecodeActivity load the area's classifications before it opens
				// the recorder.
				gotoRecodeActivity(context,info, param, onFiveVideoBack,"fromMap");
			}else{
				LocationUtils.getInstance().registerListener(context, new JHLocationListener() {
					@Override
					public void onLocationChanged(LocationInfo location, boolean isFirstLocation) {
						LocationUtils.getInstance().unregisterListener(this);
						gotoRecodeActivity(context,location, param, onFiveVideoBack,"fromMap");
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Log.e("errorcode",""+errorCode);
						// Unlike the first variant, this one shows a failed fix to the user.
						JHToastUtils.showShortToast("定位失败，请检查网络或定位设置");
					}

					@Override
					public void onComponentNotExisted() {
						
					}
				});
			}
		}else{
			JHToastUtils.showShortToast("请检查网络后再进入");
		}
	}

	@Override
	public void startMostRecodeVideo(final Context context,
			final BusinessMostDto param, final OnFiveVideoBack onFiveVideoBack) {
		if(!ILoginService.getIntance().isUserLogin()){
			LoginActivity.startLogin(context);
			return;
		}
		if(NetStateUtils.isNetworkAvailable(context)){
			LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
			if(info != null && (System.currentTimeMillis() - info.getCurrentTime()) / 1000  < 120){ 
				// The multi-record flow uses a BusinessMostDto and its own launcher instead of
				// gotoRecodeActivity.
				gotoMostRecodeActivity(context, info, param, onFiveVideoBack);
			}else{
				LocationUtils.getInstance().registerListener(context, new JHLocationListener() {
					@Override
					public void onLocationChanged(LocationInfo location, boolean isFirstLocation) {
						LocationUtils.getInstance().unregisterListener(this);
						gotoMostRecodeActivity(context,location, param, onFiveVideoBack);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Log.e("errorcode",""+errorCode);
						JHToastUtils.showShortToast("定位失败，请重新进入");
					}

					@Override
					public void onComponentNotExisted() {
						
					}
				});
			}
		}else{
			JHToastUtils.showShortToast("请检查网络后再进入");
		}
	}

    /***
     * 开启考勤的拍照或者录像录音
     * @param context
     * @param param
     * @param onFiveVideoBack
     */
    @Override
    public void startSignRecord(final Context context, final FiveVideoStartParam param, final OnFiveVideoBack onFiveVideoBack) {
        if(!ILoginService.getIntance().isUserLogin()){
            LoginActivity.startLogin(context);
            return;
        }
        if(NetStateUtils.isNetworkAvailable(context)){
            LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
            if(info != null && (System.currentTimeMillis() - info.getCurrentTime()) / 1000  < 120){
                // fromSignRecord sends gotoRecodeActivity to the sign-in camera screen.
                gotoRecodeActivity(context,info, param, onFiveVideoBack,"fromSignRecord");
            }else{
                LocationUtils.getInstance().registerListener(context, new JHLocationListener() {
                    @Override
                    public void onLocationChanged(LocationInfo location, boolean isFirstLocation) {
                        LocationUtils.getInstance().unregisterListener(this);
                        gotoRecodeActivity(context,location, param, onFiveVideoBack,"fromSignRecord");
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Log.e("errorcode",""+errorCode);
                        JHToastUtils.showShortToast("定位失败，请检查网络或定位设置");
                    }

                    @Override
                    public void onComponentNotExisted() {

                    }
                });
            }
        }else{
            JHToastUtils.showShortToast("请检查网络后再进入");
        }
    }



    /****
     * 跳转到拍摄界面
     * @param context
     * @param locationInfo
     * @param param
     * @param onFiveVideoBack
     */
	private void gotoRecodeActivity(Context context, LocationInfo locationInfo,FiveVideoStartParam param,
			OnFiveVideoBack onFiveVideoBack, String isFromMap) {
		// Fills the caller's param with the fix's coordinates, codes and address before anything
		// is launched.
		param.setLatitude(locationInfo.getLatitude());
		param.setLongitude(locationInfo.getLongitude());
		param.setCityCode(locationInfo.getCityCode());
		param.setDistrictCode(locationInfo.getAdCode());
		param.setAddress(locationInfo.getAddress());
		String[] fiveParam = param.getFiveParam();
		// There are five slots. Slots 0, 1, 3 and 4 come from the caller's array when it is long
		// enough, and slot 2 carries the address. For example, a two-element input leaves slots 3
		// and 4 null, while a null input puts empty strings there.
		String fiveStr[] = new String[5];
		if (fiveParam != null) {
			if (fiveParam.length > 0) {
				fiveStr[0] = fiveParam[0];
			}
			if (fiveParam.length > 1) {
				fiveStr[1] = fiveParam[1];
			}
			if (fiveParam.length > 3) {
				fiveStr[3] = fiveParam[3];
			}
			if (fiveParam.length > 4) {
				fiveStr[4] = fiveParam[4];
			}
		}else{
			fiveStr[0] = "";
			fiveStr[1] = "";
			fiveStr[3] = "";
			fiveStr[4] = "";
		}
		fiveStr[2] = locationInfo.getAddress();
		param.setFiveParam(fiveStr);
		// When the fix has no address text, slot 2 falls back to the first entry of the address
		// list.
		if(TextUtils.isEmpty(locationInfo.getAddress()) && locationInfo.getAddresses() != null && locationInfo.getAddresses().size() > 0){
			fiveStr[2] = locationInfo.getAddresses().get(0);
		}
		// The callback is stored in the singleton before any screen opens, so the result path is
		// in place whichever branch follows.
		MFiveVideoCallBack.getInstance().setOnFiveVideoBack(onFiveVideoBack);
		if("fromMap".equals(isFromMap)){
			final Context contextf = context;
			final FiveVideoStartParam paramf = param;
			final String isFromMapf = isFromMap;
			// The dialog stays up until the request returns, and both success and fail dismiss it.
			final ProgressDialog progressDialog = new ProgressDialog(context, "正在加载");
			progressDialog.show();
			LocationUtils.getInstance().getCurrentLocationInfo();
			ReqReprotTaskList req = new ReqReprotTaskList();
			String districtCode = locationInfo.getAdCode();
			// City and province codes are derived from the district code by zeroing its trailing
			// digits: 110105 gives city 110100 and province 110000. A null code, or one shorter
			// than four characters, throws here.
			String cityCode = districtCode.substring(0,4) + "00";
			String provinceCode = districtCode.substring(0,2) + "0000";
			req.setAppId(AppSystem.getInstance().getAppId());
			req.setProvinceCode(provinceCode);
			req.setCityCode(cityCode);//城市
			req.setDistrictCode(districtCode);//区县
			HttpRequestUtils.postHttpData(req,HttpUtils.GetClassifiEventByArea(), new ICallBack<GetClassifiEventBean>() {
				@Override
				public void success(GetClassifiEventBean bean) {
					// The recorder opens only on a successful response with at least one
					// classification. An empty list shows a toast, and a null or unsuccessful
					// response just closes the dialog.
					if (bean != null) {
						if(bean.isIsSuccess()){
							if (bean.getData() != null && bean.getData().size() > 0) {
									RecordedNewActivity.recordVideo(contextf, paramf, isFromMapf,(ArrayList<GetClassifiEventBean.DataBean>) bean.getData());
							}else{
								JHToastUtils.showShortToast("未配置上报分类");
							}
						}
					}
					progressDialog.dismiss();
				}

				@Override
				public void fail(String s, boolean b) {
					// On failure the user sees nothing beyond the dialog closing.
					progressDialog.dismiss();
				}
				
			
			}, GetClassifiEventBean.class);
		}else if("fromSignRecord".equals(isFromMap)){
            SignCameraActivity.recordVideo(context, param);
        }else{
			// Other modes, including the empty string, open the recorder with an empty
			// classification list.
			RecordedNewActivity.recordVideo(context, param, isFromMap, new ArrayList<GetClassifiEventBean.DataBean>());
		}
	}

	
	/**
	 * Overload without a fix: param is passed on unchanged, and the recorder opens with an empty
	 * classification list.
	 */
	private void gotoRecodeActivity(Context context, FiveVideoStartParam param,
			OnFiveVideoBack onFiveVideoBack, String isFromMap) {
		String fiveStr[] = new String[5];
		fiveStr[0] = "";
		fiveStr[1] = "";
		fiveStr[2] = "";
		fiveStr[3] = "";
		fiveStr[4] = "";
		
		MFiveVideoCallBack.getInstance().setOnFiveVideoBack(onFiveVideoBack);
		RecordedNewActivity.recordVideo(context, param, isFromMap, new ArrayList<GetClassifiEventBean.DataBean>());
	}
	
	/**
	 * Same location copy and address fallback as gotoRecodeActivity, but the fallback is written
	 * straight to param and there is no five-slot array.
	 */
	private void gotoMostRecodeActivity(Context context, LocationInfo locationInfo,
			BusinessMostDto param, OnFiveVideoBack onFiveVideoBack) {
		param.setLatitude(locationInfo.getLatitude());
		param.setLongitude(locationInfo.getLongitude());
		param.setCityCode(locationInfo.getCityCode());
		param.setDistrictCode(locationInfo.getAdCode());
		param.setAddress(locationInfo.getAddress());
		if(TextUtils.isEmpty(locationInfo.getAddress()) && locationInfo.getAddresses() != null && locationInfo.getAddresses().size() > 0){
			param.setAddress(locationInfo.getAddresses().get(0));
		}
		
		MFiveVideoCallBack.getInstance().setOnFiveVideoBack(onFiveVideoBack);
		MostRecordedActivity.recordVideo(context, param);
	}

}
