/*
 * Binds one sender notice record to a row of item_sender_notify. It picks the unit for the counts
 * from the cut type and shows or hides the cooperating block. It then fills a strip of cooperating
 * tags until about two thirds of the screen width is used. Last it sets the title, nickname, time,
 * SMS flag and four formatted counts, and wires two taps that open the cooperate and detail
 * screens for the record's release id.
 */
package com.jh.intelligentcommunicate.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.NotifyCooperateActivity;
import com.jh.intelligentcommunicate.activitys.NotifyDetailActivity;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.utils.NumberUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.List;

public class SenderNotifyListAdapter extends BaseQuickAdapter<GetSenderNotifyListRes.RelaList, BaseViewHolder> {

    public SenderNotifyListAdapter(List<GetSenderNotifyListRes.RelaList> relaLists) {
        super(R.layout.item_sender_notify, relaLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSenderNotifyListRes.RelaList item) {
        // Every one of the four counts below gets this unit as a small suffix; any cut type other
        // than "1", null included, falls back to 人.
        String unit;
        //cutType  Int  客户分析单位：0.人  1.家
        if ("1".equals(item.getCutType())) {
            unit = "家";
        } else {
            unit = "人";
        }
        // setGone(id, visible): the tag block and cooperate row show only when there are
        // cooperating people.
        if (item.getConveyNergy() != null && item.getConveyNergy().size()>0 ){
            helper.setGone(R.id.ll_notify,true).setGone(R.id.rl_notify_cooperate,true);
        }else {
            helper.setGone(R.id.ll_notify,false).setGone(R.id.rl_notify_cooperate,false);
        }

        LinearLayout topNergy = helper.getView(R.id.ll_cooperate_item);
        // Rows are recycled, so tags left by a previously bound item are removed before this
        // item's tags are added.
        topNergy.removeAllViews();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Tags may use at most two thirds of the screen width; a 1080 px screen gives (1080 / 3) *
        // 2 = 720 px.
        int elementWidth = (width / 3) * 2;
        float textWidth = 0;
        float density = mContext.getResources().getDisplayMetrics().density;
        if (item.getConveyNergy() != null) {
            for (String nergyItem : item.getConveyNergy()) {
                // This is 8 dp in pixels, used as the right margin and as the left and right
                // padding; at density 3 it is 24 px.
                int itemPaddingLeft = (int) (8 * density);
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setMargins(0, 0, itemPaddingLeft, 0);
                textView.setTextSize(12);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_5E637B));
                textView.setText(nergyItem);
                textView.setBackgroundResource(R.drawable.bg_notify_item);
                textView.setPadding(itemPaddingLeft, 0, itemPaddingLeft, 0);
                textView.setLayoutParams(layout);
                // The running width counts the text plus both paddings but not the margin; at
                // density 3 a tag whose text measures 100 px adds 148 px.
                textWidth += textView.getPaint().measureText(nergyItem) + itemPaddingLeft * 2;
                // The check includes the tag just built, so the tag that would reach the limit is
                // dropped along with every later one, and the strip holds only tags that fit
                // whole.
                if (textWidth >= elementWidth) {
                    break;
                }
                topNergy.addView(textView);
            }
        }

        // Each count is drawn bold through Html.fromHtml, followed by the unit in small text.
        helper.setText(R.id.tv_notice_name, item.getTitle())
                .setText(R.id.tv_notify_nickname, item.getNickName())
                .setText(R.id.tv_notice_time, item.getSubDate())
                .setText(R.id.tv_is_use_msg, "1".equals(item.getMessageFlag()) ? "已用短信" : "未用短信")
                .setText(R.id.tv_notice_all, Html.fromHtml("<strong><font >" + NumberUtils.formatNumber(item.getTotalTxt()) + "</font></strong>" + "<font> <small>" + unit + "</small></font>"))
                .setText(R.id.tv_notice_sure, Html.fromHtml("<strong><font >" + NumberUtils.formatNumber(item.getReadyTxt()) + "</font></strong>" + "<font> <small>" + unit + "</small></font>"))
                .setText(R.id.tv_notice_no_sure, Html.fromHtml("<strong><font >" + NumberUtils.formatNumber(item.getUnTxt()) + "</font></strong>" + "<font> <small>" + unit + "</small></font>"))
                .setText(R.id.tv_notice_no_read, Html.fromHtml("<strong><font >" + NumberUtils.formatNumber(item.getUnRead()) + "</font></strong>" + "<font> <small>" + unit + "</small></font>"))
                .setOnClickListener(R.id.iv_arrow_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotifyCooperateActivity.startActivity(mContext, item.getReleaseId());
                    }
                })
                .setImageResource(R.id.iv_arrow_right, UniversalImageUtils.getInstance().getIconRightArrowDark())
                .setOnClickListener(R.id.ll_notify_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen also gets the record's isBack value, while the arrow
                        // opens the cooperate screen with the release id only.
                        NotifyDetailActivity.startActivity(mContext, item.getReleaseId(), item.getIsBack());
                    }
                });

    }
}
