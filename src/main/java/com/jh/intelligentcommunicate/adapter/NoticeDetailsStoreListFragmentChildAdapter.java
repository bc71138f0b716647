package com.jh.intelligentcommunicate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;

import java.util.List;

/**
 * A store's contact people under its row in the notice detail: name and phone.
 */
public class NoticeDetailsStoreListFragmentChildAdapter extends BaseQuickAdapter<NoticeDetailsStoreListRes.RelaListBean.LinkListBean, BaseViewHolder> {

    public NoticeDetailsStoreListFragmentChildAdapter(List<NoticeDetailsStoreListRes.RelaListBean.LinkListBean> data) {
        super(R.layout.item_list_notice_details_store_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailsStoreListRes.RelaListBean.LinkListBean item) {
        // Name and phone are shown as given on each contact row.
        helper.setText(R.id.tv_link_name, item.getLinkName()).setText(R.id.tv_link_tel, item.getLinkTel());
    }
}
