package com.jh.amapcomponent.supermap.filter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * The theme (event) maps under the map list of the filter page: icon and name, the chosen ones
 * (IsDefault 1) with their selected icon and colour; several may be chosen.
 */
public class AmapEventWithMapSelectMapAdapter extends BaseQuickAdapter<CategoryMapData.ContentBean.MapInfoListBean, BaseViewHolder> {

    public AmapEventWithMapSelectMapAdapter(List<CategoryMapData.ContentBean.MapInfoListBean> data) {
        super(R.layout.layout_amap_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryMapData.ContentBean.MapInfoListBean item) {
        // Only IsDefault 1 counts as chosen; any other value draws unselected.
        boolean selected = item.getIsDefault() == 1;
        TextView name = helper.getView(R.id.tv_amap_event_nick);
        name.setText(item.getName());
        name.setTextColor(mContext.getResources().getColor(selected ? R.color.amap_event_font_select_color : R.color.amap_event_font_color));
        // The icon URL follows the choice; a changed choice shows only after the data changes and
        // the adapter is notified.
        JHImageLoader.with(mContext).url(selected ? item.getSelectImgUrl() : item.getImgUrl())
                .into((ImageView) helper.getView(R.id.iv_amap_event_icon));
    }
}
