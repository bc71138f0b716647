/*
 * A RecyclerView adapter listing RegionItems, each with a check mark, avatar, name, department and
 * time. Check state lives on the RegionItem objects themselves. A row tap or changeAllCheckState
 * changes that state, redraws every row, and then setCheckItemAndCount works out whether every
 * item with a longitude is checked. That flag goes to the optional CheckStateChangeListener, and
 * setData repeats the check for a new list.
 */
package com.jh.amapcomponent.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.amapcomponent.attendance.RegionItem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class AttendanceMapSearchAdapter extends BaseRecycleAdapter<RegionItem> {

    private CheckStateChangeListener mCheckStateChangeListener;
    /**
     * The result of the last setCheckItemAndCount run.
     */
    private boolean isAllCheck = false;


    public AttendanceMapSearchAdapter(Context context, List<RegionItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindData(BaseRecycleHolder viewHolder, final RegionItem regionItem, final int position) {
        final View itemView = viewHolder.getItemView();
        ImageView img_check = viewHolder.getView(R.id.img_check, ImageView.class);
        ImageView iv_head = viewHolder.getView(R.id.img_head, ImageView.class);
        ImageView img_foot = viewHolder.getView(R.id.iv_foot, ImageView.class);
        TextView tv_name = viewHolder.getView(R.id.tv_name_1, TextView.class);
        TextView tv_dep = viewHolder.getView(R.id.tv_dep, TextView.class);
        TextView tv_status = viewHolder.getView(R.id.tv_status, TextView.class);
        View view_shape = viewHolder.getView(R.id.view_shape, View.class);

        // An item counts as checked on screen only if it also has a longitude; a checked item
        // without one shows the normal mark.
        if (regionItem.isCheck() && !TextUtils.isEmpty(regionItem.getLongitude())) {
            img_check.setImageResource(R.drawable.attendance_map_check_check);
        } else {
            img_check.setImageResource(R.drawable.attendance_map_check_normal);
        }

        JHImageLoader.with(context).url(regionItem.getHeaderIcon())
                .asCircle()
                .placeHolder(R.drawable.attendance_map_head_default)
                .error(R.drawable.attendance_map_head_default)
                .into(iv_head);

        tv_name.setText(regionItem.getName());
        tv_dep.setText(regionItem.getDepartmentName());

        // A non-empty time shows that time and the footprint icon and hides the overlay; otherwise
        // fixed text is shown and the overlay covers the row.
        if (!TextUtils.isEmpty(regionItem.getTime())) {
            tv_status.setText(regionItem.getTime());
            img_foot.setVisibility(View.VISIBLE);
            view_shape.setVisibility(View.GONE);
        } else {
            tv_status.setText("暂无足迹");
            img_foot.setVisibility(View.GONE);
            view_shape.setVisibility(View.VISIBLE);
        }

    itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            changeCheckState(regionItem);
        }
    });

    // Consumes clicks so items without a footprint cannot be toggled
    view_shape.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    });

}

    /**
     * Flips the item's flag, redraws every row, then recomputes and reports the all-checked state.
     */
    private void changeCheckState(RegionItem regionItem) {
        if (regionItem.isCheck()) {
            regionItem.setCheck(false);
        } else{
            regionItem.setCheck(true);
        }

        notifyDataSetChanged();
        setCheckItemAndCount();
    }

    private void setCheckItemAndCount() {
        // Starts true only for a non-empty list whose first item has a latitude. The loop clears
        // it at the first item that has a longitude but is unchecked. For example, with A
        // (latitude, longitude, checked) and B (no longitude), the result stays true because B is
        // skipped.
        isAllCheck = datas.size() > 0 && !TextUtils.isEmpty(datas.get(0).getLatitude());
        for (RegionItem regionItem:datas)
        {
            if (!TextUtils.isEmpty(regionItem.getLongitude()) && !regionItem.isCheck()) {
                isAllCheck = false;
                break;
            }
        }

        // Called on every recompute, even when the flag has not changed.
        if (mCheckStateChangeListener != null) {
            mCheckStateChangeListener.onCheckStateChangeListener(isAllCheck);
        }

    }

    public void setCheckStateChangeListener(CheckStateChangeListener checkStateChangeListener) {
        mCheckStateChangeListener = checkStateChangeListener;
    }

    public interface CheckStateChangeListener {
        void onCheckStateChangeListener(boolean isAllCheck);
    }

    /**
     * Passing true unchecks every item. Passing false checks each item that has a longitude and
     * unchecks the rest.
     */
    public void changeAllCheckState(boolean check) {
        for (int i = 0; i < datas.size(); i++) {
            if (check || TextUtils.isEmpty(datas.get(i).getLongitude())) {
                datas.get(i).setCheck(false);
            } else {
                datas.get(i).setCheck(true);
            }
        }

        notifyDataSetChanged();
        setCheckItemAndCount();
    }

    @Override
    public void setData(List<RegionItem> regionItemList) {
        super.setData(regionItemList);

        // Recomputes after the list is replaced so the listener gets the state of the new data.
        setCheckItemAndCount();
    }
}
