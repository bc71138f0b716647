/*
 * Binds the sections of a nearby-filter panel in a RecyclerView. An entry whose identify is
 * FILTER_RJXF gets a two-thumb price bar; its movements are written back into the entry's child
 * filter beans and summarised as text. Every other entry gets a nested four-column grid of its
 * child filters, using RcyNearChooseItemAdapter. getItemViewType and onBindData test the same
 * identify, returning type 1 for the price entry and 0 otherwise. Grid cell size is computed once
 * in the constructor from the screen width.
 */
package com.jh.amapcomponent.bottom.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.bottom.view.DoubleHeadedDragonBar;
import com.jh.jhtool.baseapi.recycle.JHBaseRecycleAdapter;
import com.jh.jhtool.baseapi.recycle.JHBaseRecycleHolder;
import com.jh.liveinterface.dto.NearFilterData;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class RcyNearFilterAdapter extends JHBaseRecycleAdapter<NearFilterData.FilterListBean> {

    private int itemWidth;
    private int itemHeight;

    public RcyNearFilterAdapter(Context context, List<NearFilterData.FilterListBean> mDatas, int[] layoutIds) {
        super(context, mDatas, layoutIds);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int padding = TextUtil.dp2px(context, 22);
        // Cells are a quarter of the screen width less 22dp, at half that height. For example,
        // 1080px wide with 66px of padding gives 253 by 126.
        itemWidth = (width - padding) / 4;
        itemHeight = itemWidth / 2;
    }

    @Override
    public int getItemViewType(int position) {
        NearFilterData.FilterListBean bean = mDatas.get(position);
        if (bean != null && bean.getIdentify() != null && bean.getIdentify().equals("FILTER_RJXF")) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void onBindData(final JHBaseRecycleHolder holder, final NearFilterData.FilterListBean obj, int layoutId) {
        if (obj != null && obj.getIdentify() != null && obj.getIdentify().equals("FILTER_RJXF")) {
            //人均消费
            DoubleHeadedDragonBar bar_near = holder.getView(R.id.bar_near, DoubleHeadedDragonBar.class);
            TextView text_title = holder.getView(R.id.text_title, TextView.class);
            final TextView text_count = holder.getView(R.id.text_count, TextView.class);
            TextUtil.setTextViewValue(text_title, obj.getName(), "");
            if (obj.getFilterList() != null) {
                int startPrice = 0;
                int endPrice = 300;
                // The bar starts at 0 to 300. A child with identify FILTER_RJXF_MIN sets the lower
                // end, and any other child sets the upper end.
                for (NearFilterData.FilterListBean bean : obj.getFilterList()) {
                    if (bean.getIdentify().equals("FILTER_RJXF_MIN")) {
                        startPrice = bean.getSubjoinValue();
                    } else {
                        endPrice = bean.getSubjoinValue();
                    }
                }
                bar_near.setMinValue(startPrice);
                bar_near.setMaxValue(endPrice);
                final int maxData = 300;
                bar_near.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
                    @Override
                    public void onEndTouch(float startX, float endX) {
                        // Bar positions are taken on a 0 to 300 scale, the same scale as the
                        // prices, so endX 150 gives an upper price of 150.
                        int startPrice = (int) (maxData * startX / 300);
                        int endPrice = (int) (maxData * endX / 300);
                        // Every child is marked selected on each drag end, even when the range is
                        // back to the full 0 to 300.
                        for (NearFilterData.FilterListBean bean : obj.getFilterList()) {
                            bean.setIsSelect(true);
                            if (bean.getIdentify().equals("FILTER_RJXF_MIN")) {
                                bean.setSubjoinValue(startPrice);
                            } else {
                                bean.setSubjoinValue(endPrice);
                            }
                        }
                        String text;
                        // The summary is empty for the full range. It reads "￥50以上" when the upper
                        // end is at 300 and the lower end at 50, and "￥50 - ￥120" otherwise.
                        if (startPrice == 0 && endPrice == 300) {
                            text = "";
                        } else if (endPrice == 300) {
                            text = "￥" + startPrice + "以上";
                        } else {
                            text = "￥" + startPrice + " - ￥" + endPrice;
                        }
                        TextUtil.setTextViewValue(text_count, text, "");
                    }
                });
                bar_near.setUnit("￥0", "￥300+");
                // The summary text is cleared on every bind, even when the children already hold a
                // narrowed range.
                TextUtil.setTextViewValue(text_count, "", "");
            }
        } else {
            //其他
            RecyclerView rcy_content = holder.getView(R.id.rcy_content, RecyclerView.class);
            RecyclerView.Adapter adapter = rcy_content.getAdapter();
            TextView text_title = holder.getView(R.id.text_title, TextView.class);
            TextUtil.setTextViewValue(text_title, obj.getName(), "");
            // The nested adapter is created once per row view and reused on rebind with only its
            // data swapped, so the grid layout and cell size are set just the first time.
            if (adapter == null) {
                rcy_content.setLayoutManager(new GridLayoutManager(mContext, 4));
                adapter = new RcyNearChooseItemAdapter(mContext, null, R.layout.item_rcy_near_filter_rcy_item_layout);
                ((RcyNearChooseItemAdapter) adapter).setItemWidthAndHeight(itemWidth, itemHeight);
                rcy_content.setAdapter(adapter);
            }
            ((RcyNearChooseItemAdapter) adapter).setData(obj.getFilterList());
        }
    }
}
