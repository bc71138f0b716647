package com.jh.amapcomponent.supermap.ui.layout.bottomgroup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * The bottom card of a reported point (map data types 72 and 80): its name, address, who reported
 * it and when, and its remark.
 */
public class ReprotBottomView extends LinearLayout {

    public ReprotBottomView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = TextUtil.dp2px(context, 12);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(0xFFFFFFFF);
    }

    public void setData(LatLng latLng, MapDataSourceBean bean) {
        // The previous point's lines are cleared first, so a reused card never mixes two points. A
        // null point leaves the card empty.
        removeAllViews();
        if (bean == null) {
            return;
        }
        addLine(bean.getName(), 16);
        addLine(bean.getAddress(), 13);
        // Labelled lines appear only with a value, so no bare label is shown.
        if (!TextUtils.isEmpty(bean.getSubName())) {
            addLine("上报人：" + bean.getSubName(), 13);
        }
        if (!TextUtils.isEmpty(bean.getSubTime())) {
            addLine("上报时间：" + bean.getSubTime(), 13);
        }
        addLine(bean.getRemark(), 13);
    }

    /**
     * Null or empty text adds no line, so callers need not check.
     */
    protected void addLine(String text, int sizeSp) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView line = new TextView(getContext());
        line.setTextSize(sizeSp);
        line.setTextColor(0xFF333333);
        line.setText(text);
        addView(line);
    }
}
