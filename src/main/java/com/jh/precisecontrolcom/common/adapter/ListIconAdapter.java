package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;

import java.util.List;

/**
 * The counted buttons beside the supervisor's map: each its name and count; a tap goes to the
 * control that gave them.
 */
public class ListIconAdapter extends BaseAdapter {

    public interface OnViewItemClick {
        void onItemClick(ResGoverManagerSelfPatrolBusiness.NumberButtonList item, int position);
    }

    private final Context context;
    private final List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list;
    private final OnViewItemClick itemClick;

    public ListIconAdapter(Context context, List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list, OnViewItemClick itemClick) {
        this.context = context;
        this.list = list;
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView, as every view from here is.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final ResGoverManagerSelfPatrolBusiness.NumberButtonList item = list.get(position);
        // Name "Open" with number 3 shows as two lines, "Open" and "3".
        text.setText(item.getName() + "\n" + item.getNumber());
        text.setPadding(12, 12, 12, 12);
        // Set anew on each bind, so a recycled view reports its current item and position.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes taps do nothing.
                if (itemClick != null) {
                    itemClick.onItemClick(item, position);
                }
            }
        });
        return text;
    }
}
