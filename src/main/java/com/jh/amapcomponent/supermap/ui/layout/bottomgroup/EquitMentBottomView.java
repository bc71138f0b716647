package com.jh.amapcomponent.supermap.ui.layout.bottomgroup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;

/**
 * The bottom card of a device on the map (map data type 90): its name, address and state.
 */
public class EquitMentBottomView extends ReprotBottomView {

    public EquitMentBottomView(Context context) {
        super(context);
    }

    @Override
    public void setData(LatLng latLng, MapDataSourceBean bean) {
        super.setData(latLng, bean);
        // This line follows the base card's lines, so the state comes last. A null state adds
        // nothing, and addLine skips an empty one.
        if (bean != null && bean.getStatusDesc() != null) {
            addLine("状态：" + bean.getStatusDesc(), 13);
        }
    }
}
