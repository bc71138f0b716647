/*
 * Check-task list: each row shows the task's classification name and a status button styled by
 * setButtonStyle. Tapping a row calls onItemClick. The button calls onItemExamine only when the
 * task has isCompleted 0 and isExamine false. Other states either grey out the button or show the
 * completed text with an arrow, and both of these disable it.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineItem;

import java.util.List;

/**
 * 描述: 检查列表view
 */
public class ExamineItemAdpater extends RecyclerView.Adapter<ExamineItemAdpater.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<ResExamineItem.ContentBean.TaskItemsBean> mResExamineItem;
    private OnItemClickListener mOnItemListener;

    public ExamineItemAdpater(Context context, List<ResExamineItem.ContentBean.TaskItemsBean> resExamineItems, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mResExamineItem = resExamineItems;
        this.mOnItemListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvExamineNick;
        private TextView tvExamineButton;

        public ViewHolder(View itemView) {
            super(itemView);
            tvExamineNick = (TextView) itemView.findViewById(R.id.tv_examine_nick);
            tvExamineButton = (TextView) itemView.findViewById(R.id.tv_examine_button);
        }
    }

    @Override
    public ExamineItemAdpater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_examine, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ExamineItemAdpater.ViewHolder holder, final int position) {
        ResExamineItem.ContentBean.TaskItemsBean examineItemContent = mResExamineItem.get(position);
        // A null or empty name leaves the text unchanged.
        if (examineItemContent.getClassificationName() != null && examineItemContent.getClassificationName().length() > 0) {
            holder.tvExamineNick.setText(examineItemContent.getClassificationName());
        }

        setButtonStyle(holder.tvExamineButton, examineItemContent, position);

        // The listener gets the position from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Chooses one of three looks. With isCompleted 0 and isExamine false, the button is active.
     * With isCompleted 0 and isExamine true, it is grey and inactive. With any other isCompleted
     * value, it shows the completed text with a trailing arrow and is inactive.
     */
    public void setButtonStyle(final TextView textView, ResExamineItem.ContentBean.TaskItemsBean contentBean, final int position) {
        if (contentBean.getIsCompleted() == 0) {
            textView.setText(mContext.getString(R.string.precise_examine));
            if (!contentBean.isExamine()) {
                textView.setBackgroundResource(R.drawable.examine_button_style);
                textView.setTextColor(mContext.getResources().getColor(R.color.gover_examine_button_color));
                // setOnClickListener makes the view clickable again, which undoes
                // setClickable(false) from an earlier bind of a recycled view.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemListener != null) {
                            mOnItemListener.onItemExamine(position);
                        }
                    }
                });
            } else {
                textView.setBackgroundResource(R.drawable.examine_button_gray_style);
                textView.setTextColor(mContext.getResources().getColor(R.color.precise_work_list_content_color));
                // Clears the arrow that a recycled completed row may carry, and any click
                // listener set by an earlier bind.
                textView.setCompoundDrawables(null, null, null, null);
                textView.setOnClickListener(null);
                textView.setClickable(false);
            }
        } else {
            textView.setText(mContext.getString(R.string.precise_success));
            // Removes the button shape so only the text and arrow show.
            textView.setBackground(null);
            textView.setTextColor(mContext.getResources().getColor(R.color.precise_work_list_content_color));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_patrol_item_next);
            // Bounds must be set, because setCompoundDrawables draws using the drawable's own
            // bounds, and without them it has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            // With no listener and clickable false, the status text no longer handles taps itself.
            textView.setOnClickListener(null);
            textView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return mResExamineItem.size();
    }

    /**
     * onItemClick comes from a tap on the row; onItemExamine comes only from the active status
     * button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemExamine(int position);
    }

}
