/*
 * Displays the store groups of a notice detail. Each group holds a nested, non-scrolling list of
 * links and has an expand toggle. For unread or unsure notices it also has a pick icon. Expansion
 * is kept on the item, so a rebound row shows the same open or closed state. Clicks on the pick
 * icon go through BaseQuickAdapter's child click listener, which the host handles.
 */
package com.jh.intelligentcommunicate.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

import java.util.List;

public class NoticeDetailsStoreListFragmentAdapter extends BaseQuickAdapter<NoticeDetailsStoreListRes.RelaListBean, BaseViewHolder> {

    private Context context;
    private NoticeTypeEnum noticeTypeEnum;

    public NoticeDetailsStoreListFragmentAdapter(Context context, List<NoticeDetailsStoreListRes.RelaListBean> data, NoticeTypeEnum noticeTypeEnum) {
        super(R.layout.item_list_notice_details_store_group, data);
        this.context = context;
        this.noticeTypeEnum = noticeTypeEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeDetailsStoreListRes.RelaListBean item) {
        final RecyclerView rlv_child = helper.getView(R.id.rlv_child);
        // A new layout manager and child adapter are built on every bind, from the item's current
        // link list.
        initRlv(rlv_child, item);

        final ImageView iv_is_extend = helper.getView(R.id.iv_is_extend);
        // The arrow's selected state mirrors the item's expand flag, so a recycled row does not
        // keep another group's arrow.
        iv_is_extend.setSelected(item.isExtend());
        rlv_child.setVisibility(item.isExtend() ? View.VISIBLE : View.GONE);

        helper.getView(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the arrow, copies the new state onto the item, and then shows or hides the
                // child list to match.
                iv_is_extend.setSelected(!iv_is_extend.isSelected());
                item.setExtend(iv_is_extend.isSelected());
                rlv_child.setVisibility(item.isExtend() ? View.VISIBLE : View.GONE);
            }
        });

        ImageView iv_is_pick = helper.getView(R.id.iv_is_pick);
        // The pick icon is visible only for UNREAD or UNSURE notice types; its selected state
        // comes from the item.
        iv_is_pick.setVisibility(noticeTypeEnum == NoticeTypeEnum.UNREAD || noticeTypeEnum == NoticeTypeEnum.UNSURE ? View.VISIBLE : View.GONE);
        iv_is_pick.setSelected(item.isSelect());

        // Registers the pick icon for BaseQuickAdapter's child click callback; this adapter does
        // not toggle the selection itself.
        helper.addOnClickListener(R.id.iv_is_pick);

        helper.setText(R.id.tv_title, item.getStoreName());
    }

    /**
     * Rotates the view over 200ms: from 0 to 180 degrees when it is not selected, and from 180
     * back to 0 when it is.
     */
    private void rotationView(View v){
        float startValue = 0;
        float endValue = 180;
        if (v.isSelected()) {
            startValue = 180;
            endValue = 0;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(v,"rotation", startValue, endValue);
        animator.setDuration(200);
        animator.start();
    }

    private void initRlv(RecyclerView rlv_child,NoticeDetailsStoreListRes.RelaListBean item) {
        // Vertical scrolling is turned off, so the nested list lays out inside its group row and
        // leaves scrolling to the outer list.
        rlv_child.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        NoticeDetailsStoreListFragmentChildAdapter adapter = new NoticeDetailsStoreListFragmentChildAdapter(item.getLinkList());
        rlv_child.setAdapter(adapter);
    }
}
