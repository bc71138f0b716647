/*
 * Binds one thumbnail per picture record into a horizontal row, loading each picture URL with
 * Glide and styling it as a still image or a video by its picture type. When the reorganize flag
 * is on, each item also shows a check overlay. Tapping the overlay flips the record's own check
 * flag, so the selection lives in the shared list rather than in the adapter. Taps on the
 * thumbnail and on the overlay go to the OnImgClickListener supplied by the caller, which also
 * receives the whole list.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;
import com.jh.precisecontrolcom.selfexamination.view.CustomSelfExamineView;

import java.util.List;

/**
 * 描 述：人员的
 */
public class StaffImgAdapter extends RecyclerView.Adapter<StaffImgAdapter.ViewHolder> {
    private Context mContext;
    private OnImgClickListener mOnImgClickListener;
    private List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> mPicResults; // 检查截图和视频
    /**
     * Unboxed in onBindViewHolder, so it must be non-null; true shows the check overlay on every
     * item.
     */
    private Boolean mIsReorganize;
    public StaffImgAdapter(Context context, OnImgClickListener onImgClickListener, List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> picResults, Boolean IsReorganize) {
        mContext = context;
        mOnImgClickListener = onImgClickListener;
        mPicResults = picResults;
        mIsReorganize = IsReorganize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_staff_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean pics = mPicResults.get(position);
        // The same placeholder drawable is shown both while the picture loads and when the load
        // fails.
        Glide.with(mContext).load(pics.getPicture()).placeholder(R.drawable.ic_patrol_place_img).error(R.drawable.ic_patrol_place_img).into(holder.ivImg);
        if (mIsReorganize) {
            holder.flCheck.setVisibility(View.VISIBLE);
            holder.ivCheck.setImageResource(pics.isCheck() ? R.drawable.ic_precise_reorganize_check : R.drawable.ic_precise_reorganize_non_selecter);
        } else {
            holder.flCheck.setVisibility(View.GONE);
        }
        // Type 1 is drawn as a still image; any other value, including 2 for video, gets the video
        // style.
        if (pics.getPicType() == 1) {
            holder.ivImg.setViewType(CustomSelfExamineView.SelfExamineType.Image);
        } else {
            holder.ivImg.setViewType(CustomSelfExamineView.SelfExamineType.VideoSelfImg);
        }
        // The listener captures the position, list and record at bind time; a rebind of a recycled
        // holder sets a fresh listener that replaces the old one.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnImgClickListener != null) {
                    mOnImgClickListener.onImgClick(position, mPicResults, pics.getPicType(), pics.getVideoId(), holder.itemView);
                }
            }
        });
        holder.flCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnImgClickListener != null) {
                    // The icon is swapped before the flag is flipped, so the icon shows the new
                    // state and onCheck receives the already flipped value. With no listener set,
                    // a tap changes neither icon nor flag.
                    if (pics.isCheck()) {
                        holder.ivCheck.setImageResource(R.drawable.ic_precise_reorganize_non_selecter);
                    } else {
                        holder.ivCheck.setImageResource(R.drawable.ic_precise_reorganize_check);
                    }
                    pics.setCheck(!pics.isCheck());
                    mOnImgClickListener.onCheck(pics, pics.isCheck());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicResults.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CustomSelfExamineView ivImg;
        ImageView ivCheck;
        FrameLayout flCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_staff_img);
            ivCheck = itemView.findViewById(R.id.iv_check);
            flCheck = itemView.findViewById(R.id.fl_check);
        }
    }


    /**
     * StaffListAdapter hands the same instance to every row's StaffImgAdapter, so one
     * implementation receives clicks from all executors' pictures.
     */
    public interface OnImgClickListener {
        // 图片点击 ,picType 1 图片 2 视频
        void onImgClick(int postion, List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> picResults, int picType, String videoId, View v);

        // 图片可以被选中
        void onCheck(ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean beanCheck, boolean isChecked);
    }
}
