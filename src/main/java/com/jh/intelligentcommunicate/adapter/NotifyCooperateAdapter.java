/*
 * Binds cooperating staff cards with name, role and phone number, setting each card's width for a
 * two-column grid.
 */
package com.jh.intelligentcommunicate.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.GetCooperateListRes;

import java.util.List;

public class NotifyCooperateAdapter extends BaseQuickAdapter<GetCooperateListRes.Bean, BaseViewHolder> {


    public NotifyCooperateAdapter(int layoutResId, List<GetCooperateListRes.Bean> data) {
        super(layoutResId, data);
    }

    int itemWidth;

    @Override
    protected void convert(BaseViewHolder helper, GetCooperateListRes.Bean item) {
        // Takes three gaps of dimen_10 off the screen width and halves the rest. For example,
        // 1080px with 10px gaps gives (1080 - 30) / 2 = 525px.
        itemWidth = (mContext.getResources().getDisplayMetrics().widthPixels - (int)(mContext.getResources().getDimension(R.dimen.dimen_10) * 3)) / 2;
        // The cast holds only when this adapter sits under a GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        lp.width = itemWidth;
        helper.itemView.setLayoutParams(lp);

        helper.setText(R.id.tv_notify_cooperate_name,item.getNergyName())
              .setText(R.id.tv_notify_cooperate_sole,item.getRoleName())
              .setText(R.id.tv_notify_cooperate_phone,item.getNergyTel());
    }

}
