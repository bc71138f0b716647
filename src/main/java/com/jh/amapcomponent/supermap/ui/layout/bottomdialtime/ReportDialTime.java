package com.jh.amapcomponent.supermap.ui.layout.bottomdialtime;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jh.component.getImpl.ImplerControl;
import com.jh.gHotlineReport.activity.GRecordedNewActivity;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;

/**
 * The map's report buttons: "上报" records a report at the user's place (the video component's
 * recorder, given the position and the address, which asks for the area's report categories), "12345"
 * opens the hotline report's recorder at the same place.
 */
public class ReportDialTime {
    private static ReportDialTime instance;
    private final Activity mActivity;

    private ReportDialTime(Activity activity) {
        mActivity = activity;
    }

    public static ReportDialTime getInstance(Activity activity) {
        // One instance per activity: a different activity replaces it, so the held activity is the
        // latest caller's.
        if (instance == null || instance.mActivity != activity) {
            instance = new ReportDialTime(activity);
        }
        return instance;
    }

    public void clickCentButton(LatLng location, RegeocodeAddress address) {
        MonitorVideoInterface monitorVideo = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        // Without the video component the button does nothing.
        if (monitorVideo == null) {
            return;
        }
        // Both callbacks are empty, so the map does nothing when recording returns.
        monitorVideo.startRecodeVideo(mActivity, startParam(location, address), "", new OnFiveVideoBack() {
            @Override
            public void setOnFiveVideoBack(FiveVideoReturnParam returnParam) {
            }

            @Override
            public void setBottomRightBack() {
            }
        });
    }

    public void clickGHButton(LatLng location, RegeocodeAddress address) {
        // Unlike the report button, this needs no component lookup.
        GRecordedNewActivity.startActivity(mActivity, startParam(location, address));
    }

    private static FiveVideoStartParam startParam(LatLng location, RegeocodeAddress address) {
        FiveVideoStartParam startParam = new FiveVideoStartParam();
        // A missing position or address leaves those fields unset rather than failing, and the
        // recorder gets what is known.
        if (location != null) {
            startParam.setLatitude(location.latitude);
            startParam.setLongitude(location.longitude);
        }
        if (address != null) {
            startParam.setAddress(address.getFormatAddress());
            startParam.setCityCode(address.getCityCode());
            startParam.setDistrictCode(address.getAdCode());
        }
        return startParam;
    }
}
