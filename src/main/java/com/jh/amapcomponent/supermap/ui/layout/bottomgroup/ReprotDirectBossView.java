package com.jh.amapcomponent.supermap.ui.layout.bottomgroup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;

/**
 * The bottom card of a point reported straight to the person in charge (map data type 73): the
 * report's card with its current handler.
 */
public class ReprotDirectBossView extends ReprotBottomView {

    public ReprotDirectBossView(Context context) {
        super(context);
    }

    @Override
    public void setData(LatLng latLng, MapDataSourceBean bean) {
        super.setData(latLng, bean);
        // This line follows the base card's lines. A null handler adds nothing, and addLine skips
        // an empty one.
        if (bean != null && bean.getCurrentHandler() != null) {
            addLine("当前办理人：" + bean.getCurrentHandler(), 13);
        }
    }
}
