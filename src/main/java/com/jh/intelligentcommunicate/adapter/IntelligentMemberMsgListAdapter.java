/*
 * Binds member message rows showing title, send time, content and receiver count. The delete
 * button opens a confirm dialog. Confirming closes the row's swipe menu, dismisses the dialog and
 * posts a delete request by item id. On success the item is dropped from the adapter's data and
 * the list is redrawn; on failure only a toast shows. Tapping the content area opens the detail
 * screen for that item id.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberMsgDetailActivity;
import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;

import java.util.List;

public class IntelligentMemberMsgListAdapter extends BaseQuickAdapter<MemberMsgInfoBean, BaseViewHolder> {

    public IntelligentMemberMsgListAdapter(int layoutResId, List<MemberMsgInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MemberMsgInfoBean item) {
        ((TextView)helper.getView(R.id.intelligent_tv_title)).setText(item.getTitle());
        // Cuts the time at the first '.' and swaps 'T' for a space, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss.fff is shown as yyyy-MM-dd HH:mm:ss. A null time would throw here.
        String time = item.getSubTime().split("\\.")[0].replace("T", " ");
        ((TextView)helper.getView(R.id.intelligent_tv_time)).setText(time);
        ((TextView)helper.getView(R.id.intelligent_tv_content)).setText(item.getContent());
        ((TextView)helper.getView(R.id.intelligent_tv_receive_num)).setText("接收对象： " + item.getSendNum() + "人");
        helper.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogBuilder builder = new CommonDialogBuilder(mContext);
                builder.setMessage("确定删除信息");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((JHSwipeMenuLayout) helper.getView(R.id.intelligent_container)).quickClose();
                        dialog.dismiss();
                        HttpRequestUtils.postHttpData(null, HttpUtils.DelMemberList(item.getId()), new ICallBack<String>() {
                            @Override
                            public void success(String s) {
                                JHToastUtils.showShortToast("删除成功");
                                // Removes by object equality from the backing data, then redraws
                                // the whole list rather than one row.
                                mData.remove(item);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void fail(String s, boolean b) {
                                // The item stays in the list when the request fails.
                                JHToastUtils.showShortToast("删除失败");
                            }
                        }, String.class);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });
        helper.getView(R.id.intelligent_ctl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntelligentMemberMsgDetailActivity.startActivity(mContext, item.getId());
            }
        });

    }

}
