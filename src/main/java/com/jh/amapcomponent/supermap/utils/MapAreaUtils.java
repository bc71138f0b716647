/*
 * Resolves the starting map area. A non-empty areaCode is looked up through the
 * IStartChangeAreaInterface implementation obtained from ImplerControl; otherwise the storeArea
 * value in storeConfigure.xml from assets decides. The code "000000", a failed lookup, or a
 * missing implementation all give the built-in nationwide area, while a missing XML value gives
 * null. setCacheArea passes an area to the same implementation for caching and does nothing when
 * no implementation is registered.
 */
package com.jh.amapcomponent.supermap.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

/**
 * 地图区域
 *
 */
public class MapAreaUtils {

    public static AreaDto getInitArea(String areaCode) {
        IStartChangeAreaInterface startChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);

        // When both are present, the lookup result is returned as is, even if null, with no XML
        // fallback.
        if (startChangeAreaInterface != null && !TextUtils.isEmpty(areaCode)) {
            return startChangeAreaInterface.getAreaByCode(areaCode);
        }

        String xmlAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        AreaDto areaDto = null;
        // Only a null XML value leaves areaDto null; every non-null code ends with an area.
        if (xmlAreaCode != null) {

            if (xmlAreaCode.equals("000000")) {
                // The nationwide area carries a centre in lat and lng and a bounding box given by
                // its north-east and south-west corners.
                areaDto = new AreaDto();
                areaDto.setCode("000000");
                areaDto.setName("全国");
                areaDto.setLat(39.915085);
                areaDto.setLng(116.3683244);
                areaDto.setNelat(53.33);
                areaDto.setNelng(135.09567);
                areaDto.setSwlat(3.51);
                areaDto.setSwlng(73.33);
            } else {
                if (startChangeAreaInterface != null) {
                    areaDto = startChangeAreaInterface.getAreaByCode(xmlAreaCode);
                    // An unknown code falls back to the nationwide area instead of returning null.
                    if (areaDto == null) {
                        areaDto = new AreaDto();
                        areaDto.setCode("000000");
                        areaDto.setName("全国");
                        areaDto.setLat(39.915085);
                        areaDto.setLng(116.3683244);
                        areaDto.setNelat(53.33);
                        areaDto.setNelng(135.09567);
                        areaDto.setSwlat(3.51);
                        areaDto.setSwlng(73.33);
                    }
                } else {
                    areaDto = new AreaDto();
                    areaDto.setCode("000000");
                    areaDto.setName("全国");
                    areaDto.setLat(39.915085);
                    areaDto.setLng(116.3683244);
                    areaDto.setNelat(53.33);
                    areaDto.setNelng(135.09567);
                    areaDto.setSwlat(3.51);
                    areaDto.setSwlng(73.33);
                }

            }
        }

        return areaDto;
    }

    /**
     * Unlike getInitArea, this is an instance method, so callers need a MapAreaUtils object.
     */
    public void setCacheArea(AreaDto areaDto) {
        IStartChangeAreaInterface startChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        if (startChangeAreaInterface != null) {
            startChangeAreaInterface.updateCacheArea(areaDto);
        }
    }
}
