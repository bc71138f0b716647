package com.jh.intelligentcommunicate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;

import java.util.List;

/**
 * The people of the chosen group: name, account and group, each ticked or not.
 */
public class PeopleResultListAdapter extends BaseQuickAdapter<PeopleListDetailsRes.DataBean.DatasBean, BaseViewHolder> {
    /**
     * The same group name on every row. Setting it redraws nothing, so rows already drawn keep the
     * old name until rebound.
     */
    private String peopleGroupName;

    public PeopleResultListAdapter(List<PeopleListDetailsRes.DataBean.DatasBean> data) {
        super(R.layout.item_communicate_people_result, data);
    }

    public void setPeopleGroupName(String peopleGroupName) {
        this.peopleGroupName = peopleGroupName;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleListDetailsRes.DataBean.DatasBean item) {
        helper.setText(R.id.tv_people_name, item.getName())
                .setText(R.id.tv_people_account, item.getLoginAccount())
                .setText(R.id.tv_people_group, peopleGroupName);
        // The tick follows the person's select flag.
        helper.getView(R.id.iv_is_pick).setSelected(item.isSelect());
    }
}
