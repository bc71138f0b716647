package com.jh.business.activity;

import android.content.Context;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.business.bean.BusinessMostDto;
import com.jh.video.activity.RecordedNewActivity;
import com.jh.video.model.res.GetClassifiEventBean;

import java.util.ArrayList;

/**
 * Starts a business recording: the recorder opens at the business's place.
 */
public class MostRecordedActivity {
    public static void recordVideo(Context context, BusinessMostDto param) {
        FiveVideoStartParam startParam = new FiveVideoStartParam();
        startParam.setLatitude(param.getLatitude());
        startParam.setLongitude(param.getLongitude());
        startParam.setCityCode(param.getCityCode());
        startParam.setDistrictCode(param.getDistrictCode());
        startParam.setAddress(param.getAddress());
        // The address goes in the third of the five slots; the other four stay empty.
        startParam.setFiveParam(new String[]{"", "", param.getAddress(), "", ""});
        // An empty event list is passed rather than null.
        RecordedNewActivity.recordVideo(context, startParam, "", new ArrayList<GetClassifiEventBean.DataBean>());
    }
}
