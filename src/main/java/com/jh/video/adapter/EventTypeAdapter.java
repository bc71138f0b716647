/*
 * Grid adapter for event types that allows at most one selected cell and can collapse to its first
 * five cells. The click listener set in onBindData updates the beans' select flags and
 * clickPosition, reports the new state through OnClickState, then rebinds every cell so
 * setTextShape redraws the selected look. setIsOpen switches getItemCount between the full list
 * and at most five items, and getClickData returns the bean at the remembered position.
 */
package com.jh.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.video.model.res.GetClassifiEventBean;
import com.jh.video.utils.DensityUtils;
import com.video.monitor.R;

import java.util.List;

public class EventTypeAdapter extends BaseRecycleAdapter<GetClassifiEventBean.DataBean.EventListBean> {

    /**
     * 记录一下点击的位置
     */
    private int clickPosition = -1;

    /**
     * true 展开 false 收缩
     */
    private boolean isOpen = false;

    private OnClickState onClickState;

    public EventTypeAdapter(Context context, List<GetClassifiEventBean.DataBean.EventListBean> datas, int itemId) {
        super(context, datas, itemId);
        // Five square cells share the screen width less 4dp; for example, a 1080px screen where
        // 4dp is 12px gives (1080-12)/5 = 213px after integer division.
        int  width=(context.getResources().getDisplayMetrics().widthPixels-TextUtil.dp2px(context, 4))/5;
        setItemWidthAndHeight(width, width);
    }

    @Override
    protected void onBindData(BaseRecycleHolder holder, GetClassifiEventBean.DataBean.EventListBean item, final int postion) {
        ImageView iv = holder.getView(R.id.iv_event, ImageView.class);
        TextView textView = holder.getView(R.id.text_content, TextView.class);
        TextUtil.setTextViewValue(textView,item.getEventName(),"");
        Glide.with(context).load(item.getEventIcon()).error(R.mipmap.icon_default_event).into(iv);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // clickPosition is -1 when nothing is selected; tapping the selected cell
                        // clears the selection and reports false, while tapping any other cell
                        // moves the selection there and reports true.
                        if (clickPosition == postion){
                            //置为没选中状态
                            item.setSelect(false);
                            //重置点击
                            clickPosition = -1;
                            //上报状态给页面
                            if (null != onClickState){
                                onClickState.onClickStateChange(false);
                            }
                        }else {
                            //没选中过
                            if (clickPosition == -1){
                                item.setSelect(true);
                            }else {
                                //选中过别的
                                /**
                                 * 1、把之前选的置空
                                 * 2、新选中的置为选中
                                 */
                                GetClassifiEventBean.DataBean.EventListBean eventListBean = datas.get(clickPosition);
                                // clickPosition still points at the previously chosen bean, which
                                // is unflagged before the new one is marked, so only one bean
                                // stays flagged.
                                if (null != eventListBean){
                                    eventListBean.setSelect(false);
                                }
                                item.setSelect(true);
                            }
                            clickPosition = postion;
                            //上报状态给页面
                            if (null != onClickState){
                                onClickState.onClickStateChange(true);
                            }
                        }
                // A full rebind is needed because both the old and the new cell change their look.
                notifyDataSetChanged();
            }
        });
        // Runs after the plain icon load above, so the selection styling decides the final icon,
        // size and text color.
        setTextShape(textView, item.isSelect(),iv,item);
    }

    /**
     * 获取选中的数据
     * @return bean
     */
    public GetClassifiEventBean.DataBean.EventListBean getClickData() {
       // Returns null when nothing is selected or when the stored index no longer fits the list,
       // for example after datas has shrunk.
       if (clickPosition == -1){
           return null;
       }
       if (null == datas || clickPosition >= datas.size()){
           return null;
       }
        return datas.get(clickPosition);
    }

    public OnClickState getOnClickState() {
        return onClickState;
    }

    /**
     * 设置事件监听
     * @param onClickState
     */
    public void setOnClickState(OnClickState onClickState) {
        this.onClickState = onClickState;
    }

    /**
     * 设置展开和收缩
     * @param isOpen
     */
    public void setIsOpen(boolean isOpen){
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // When collapsed, at most five cells show: 8 beans give 5 and 3 beans give 3; when
        // expanded, every bean shows.
        if (isOpen){
           return  datas.size();
        }
        return datas.size() <= 5 ? datas.size() : 5;
    }

    /**
     * 添加背景样式
     *
     * @param textView tv
     * @param isSelect true false
     */
    public void setTextShape(TextView textView, boolean isSelect,ImageView iv,GetClassifiEventBean.DataBean.EventListBean bean) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Rounded 13dp background, applied to the text for both states at the end.
        float r = TextUtil.dp2px(context, 13);
        gradientDrawable.setCornerRadius(r);
        // Selected cells get a 40dp second icon and white text, and the rest get a 30dp normal
        // icon and grey text, each with its own fallback image.
        if (isSelect) {
            ViewGroup.LayoutParams  layoutParams=iv.getLayoutParams();
            layoutParams.width= DensityUtils.dp2px(context,40);
            layoutParams.height=DensityUtils.dp2px(context,40);
            iv.setLayoutParams(layoutParams);
            Glide.with(context).load(bean.getEventIconTwo()).error(R.mipmap.icon_default_event_select).into(iv);
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ViewGroup.LayoutParams  layoutParams=iv.getLayoutParams();
            layoutParams.width=DensityUtils.dp2px(context,30);
            layoutParams.height=DensityUtils.dp2px(context,30);
            iv.setLayoutParams(layoutParams);

            Glide.with(context).load(bean.getEventIcon()).error(R.mipmap.icon_default_event).into(iv);
            textView.setTextColor(Color.parseColor("#FFBEBEBE"));
        }

        textView.setBackground(gradientDrawable);
    }

    public interface OnClickState {
        /**
         * check is true when a bean has just become selected and false when the selection was
         * cleared.
         */
        void onClickStateChange(boolean check);
    }


}
