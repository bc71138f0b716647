package com.jh.amapcomponent.bottom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jh.liveinterface.dto.NearFilterData;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/** The choices of one near filter (RcyNearFilterAdapter's grid): each shows its name, and a tap selects it or takes the selection back. */
public class RcyNearChooseItemAdapter extends BaseRecycleAdapter<NearFilterData.FilterListBean> {

    public RcyNearChooseItemAdapter(Context context, List<NearFilterData.FilterListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindData(BaseRecycleHolder holder, final NearFilterData.FilterListBean item, int position) {
        final TextView name = holder.getView(R.id.textView, TextView.class);
        name.setText(item.getName());
        // The selected state is read from the item on every bind, so recycled views show the right
        // state.
        name.setSelected(item.isIsSelect());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this item and its view. Other choices keep their state, so several
                // can be selected at once.
                item.setIsSelect(!item.isIsSelect());
                name.setSelected(item.isIsSelect());
            }
        });
    }
}
