/*
 * Tag adapter for SmartFlowLayout that renders each GroupItemsBean as "name(count)". The layout
 * calls onSelected and unSelected with the tag view, and these toggle the check icon, background
 * and text colour. Selection state itself is not stored here.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartFlowLayout;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartTagAdapter;

import java.util.List;

public class CompanyTagAdapter extends SmartTagAdapter<GroupItemsBean> {

    /**
     * Used only for inflating tag views.
     */
    private Context context;
    public CompanyTagAdapter(List<GroupItemsBean> data,Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(SmartFlowLayout parent, int position, GroupItemsBean data) {

        // A new view is inflated on each call with no parent, so no view is reused.
        View inflate = View.inflate(context, R.layout.company_tag_item_view, null);
        TextView textTagValue = inflate.findViewById(R.id.text_tag_value);
        // For example, name "B" with count 12 shows "B(12)" with ASCII parentheses.
        textTagValue.setText(data.getName() + "(" + data.getCount() + ")");
        return inflate;
    }

    @Override
    public void unSelected(int position, View view) {
        // The view must come from getView, because both ids are looked up in
        // company_tag_item_view.
        TextView text_tag_value = (TextView) view.findViewById(R.id.text_tag_value);
        View iv_tag_select = view.findViewById(R.id.iv_tag_select);
        iv_tag_select.setVisibility(View.GONE);
        text_tag_value.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
        text_tag_value.setTextColor(Color.parseColor("#5E637B"));
    }

    /**
     * Same lookups as unSelected, but shows the icon and uses the selected background with green
     * text.
     */
    @Override
    public void onSelected(int position, View view) {
        TextView text_tag_value = (TextView) view.findViewById(R.id.text_tag_value);
        View iv_tag_select = view.findViewById(R.id.iv_tag_select);
        iv_tag_select.setVisibility(View.VISIBLE);
        text_tag_value.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
        text_tag_value.setTextColor(Color.parseColor("#04A174"));
    }
}
