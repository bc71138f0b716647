package com.jh.intelligentcommunicate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;

import java.util.List;

/**
 * The people groups to send a notice to: name, how many people, and whether it is the chosen one.
 */
public class ChoosePeopleNewAdapter extends BaseQuickAdapter<ChoosePeopleListRes.DataBean, BaseViewHolder> {

    public ChoosePeopleNewAdapter(List<ChoosePeopleListRes.DataBean> data) {
        super(R.layout.item_communicate_choose_people_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePeopleListRes.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName())
                .setText(R.id.tv_group_count, item.getCount() + "人");
        // The pick icon's selected state follows the group's select flag.
        helper.getView(R.id.iv_is_pick).setSelected(item.isSelect());
    }

    /**
     * Unticks every group in the adapter's own data and redraws all rows.
     */
    public void clearSelect() {
        for (ChoosePeopleListRes.DataBean dataBean : getData()) {
            dataBean.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
