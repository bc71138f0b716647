package com.jh.amapcomponent.supermap.filter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * The maps of the category to pick one from (the filter page's map list): each map's name, the
 * chosen one (IsDefault 1) marked.
 */
public class AmapSelectRadioAdapter extends BaseQuickAdapter<CategoryMapData.ContentBean.MapInfoListBean, BaseViewHolder> {

    public AmapSelectRadioAdapter(List<CategoryMapData.ContentBean.MapInfoListBean> data) {
        // Shares the theme map row layout, with its icon slot holding a radio mark.
        super(R.layout.layout_amap_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryMapData.ContentBean.MapInfoListBean item) {
        TextView name = helper.getView(R.id.tv_amap_event_nick);
        name.setText(item.getName());
        // Draws IsDefault only; keeping a single map at 1 is up to the caller.
        name.setTextColor(mContext.getResources().getColor(item.getIsDefault() == 1
                ? R.color.amap_event_font_select_color : R.color.amap_event_font_color));
        helper.setImageResource(R.id.iv_amap_event_icon, item.getIsDefault() == 1
                ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
    }
}
