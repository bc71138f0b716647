/*
 * Binds filter option chips whose selection is stored on each ResMapFilterData bean. Each tap
 * toggles the bean, restyles its TextView and reports the new state to an optional
 * RectSelectView.OnItemLinstener. setIsCanSelect locks the options, and setLines(2, …) makes the
 * chips show two lines of text.
 */
package com.jh.amapcomponent.supermap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.filter.singleview.RectSelectView;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * 描述:  筛选内部适配器
 */
public class FilterAdapter extends JHBaseListAdapter<ResMapFilterData.DataFieldItemBean> {

    private int lines;
    private boolean canSelect = true;
    private RectSelectView.OnItemLinstener onItemLinstener;
    private int type;

    public FilterAdapter(Context context, List<ResMapFilterData.DataFieldItemBean> datas, int showType) {
        super(context, datas, showType);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, final ResMapFilterData.DataFieldItemBean resData, int position, boolean isReSetRenderImage) {
        final TextView textView = viewHolder.getView(R.id.text_value, TextView.class);
        // Only the value 2 changes the line count; other values leave the TextView as the layout
        // or a reused row had it.
        if (lines == 2) {
            textView.setLines(2);
        }
        TextUtil.setTextViewValue(textView, resData.getValue(), "无数据");
        if (resData.isIsSelected()) {
            setSelectState(textView, true);
        } else {
            setSelectState(textView, false);
        }
        // The flag is read both here and inside the click. Chips bound while selectable ignore
        // taps once setIsCanSelect(false) is called, and chips bound while locked get no listener
        // at all.
        if (canSelect) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canSelect) {
                        resData.setIsSelected(!resData.isIsSelected());
                        setSelectState(textView, resData.isIsSelected());
                        // The listener receives the state after the toggle, so true means the item
                        // has just been selected.
                        if (onItemLinstener != null) {
                            onItemLinstener.onSelectState(resData, resData.isIsSelected());
                        }
                    }
                }
            });
        }
    }

    /**
     * Only affects taps from now on and chips bound later; it does not redraw the list.
     */
    public void setIsCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    private void setSelectState(TextView textView, boolean select) {
        if (select) {
            textView.setBackgroundResource(R.drawable.bg_filter_item_select);
            textView.setTextColor(Color.parseColor("#1377E3"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_filter_item);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setOnItemLinstener(RectSelectView.OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    /**
     * Takes effect on the next bind, since onBindData is the only place lines is read.
     */
    public void setLines(int lines, int type) {
        this.lines = lines;
        this.type = type;
    }
}
