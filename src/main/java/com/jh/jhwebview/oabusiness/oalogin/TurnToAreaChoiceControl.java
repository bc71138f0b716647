/*
 * Opens the live component's area picker for a web page, and takes a flag from the request that
 * decides whether something is hidden. The picker is looked up through ImplerControl, and nothing
 * happens if no implementation is registered. The starting code is the adCode saved under
 * last_location, or, when that is empty, the code of the area configured as storeArea in
 * storeConfigure.xml.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

import org.json.JSONObject;

public class TurnToAreaChoiceControl implements IBusinessDeal {

    private Context context;

    @Override
    public void onStart(Activity context, String strJson, String lastPageId) {
        this.context = context;
        if (TextUtils.isEmpty(strJson)) {
            return;
        }

        try {
            IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (iStartChangeAreaInterface != null) {
                String storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
                AreaDto areaDto = iStartChangeAreaInterface.getAreaByCode(storeAreaCode);
                String cityName = context.getSharedPreferences("last_location", Context.MODE_PRIVATE).getString("adCode", "");
                // The saved adCode wins. The configured area's code is used only when no adCode
                // was saved and the lookup found an area; otherwise cityName stays empty.
                if (TextUtils.isEmpty(cityName) && areaDto != null) {
                    cityName = areaDto.getCode();
                }
                boolean isHide = false;
                // isHide is read only when the raw text contains isHide. It sits inside
                // businessJson, which is itself a JSON string, so two parses are needed. A missing
                // key or a wrong type throws, and then the picker is not opened.
                if (strJson.contains("isHide")) {
                    JSONObject jsonObj = new JSONObject(strJson);
                    String jsonResult = jsonObj.getString("businessJson");
                    JSONObject jsonObj1 = new JSONObject(jsonResult);
                    isHide = jsonObj1.getBoolean("isHide");
                }

                iStartChangeAreaInterface.startChangeAreaActivity(context, 0, cityName, true, true, isHide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onBack() {

    }

    class WebVideo {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
