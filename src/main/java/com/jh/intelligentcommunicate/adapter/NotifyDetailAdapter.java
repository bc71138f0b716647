/*
 * Shows attachment thumbnails for a notice detail. addFileDatas appends attachments and clearData
 * empties the list. Binding picks a cover by attachment type, and each cover is tagged with its
 * position. One shared click listener reads that tag and passes the position to the optional
 * OnItemClickListener.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailAdapter extends RecyclerView.Adapter<NotifyDetailAdapter.NotifyDetailViewHolder> {

    private OnItemClickListener mListener;
    private List<AttachList> attachLists;
    private Context context;

    public NotifyDetailAdapter(Context context) {
        this.context = context;
        attachLists = new ArrayList<>();
        float density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Empties the list but does not notify, so the caller must refresh the view itself.
     */
    public void clearData() {
        if (attachLists != null && attachLists.size() > 0) {
            attachLists.clear();
        }
    }


    public OnItemClickListener getmListener() {
        return mListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Appends to the existing items rather than replacing them, then redraws everything.
     */
    public void addFileDatas(List<AttachList> attachList) {
        this.attachLists.addAll(attachList);
        notifyDataSetChanged();
    }

    public List<AttachList> getFileDatas() {
        // Returns a subList view over the whole list, backed by the adapter's own list rather than
        // a copy.
        return this.attachLists.subList(0, attachLists.size());
    }

    @Override
    public NotifyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout's root params are dropped and the RecyclerView's defaults
        // apply.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_release_detail, null);
        return new NotifyDetailViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(NotifyDetailViewHolder holder, int position) {

        String url = attachLists.get(position).getAttachCover();
        String attachType;
        attachType = attachLists.get(position).getAttachType();
        holder.iv_video_play.setVisibility(View.GONE);

        if ("1".equals(attachType)) {//文件
            JHImageLoader.with(context).rectRoundCorner(4)
                     .url(R.drawable.attach_files)
                    .into(holder.file_cover);

        } else if ("2".equals(attachType)) {//图片
            if (!TextUtils.isEmpty(url)) {
                // Server file URLs become thumbnail URLs at 60dp in pixels, the same rewrite the
                // grid adapter uses.
                if (url.contains("GetFile?fileURL")) {//缩略图
                    url = url + "&width=" + dp2px(context, 60) + "&height=" + dp2px(context, 60);
                    url = url.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
                }
                JHImageLoader.with(context).rectRoundCorner(4)
                        .url(url)
                        .into(holder.file_cover);


            } else {
                JHImageLoader.with(context).rectRoundCorner(4)
                        .url(R.drawable.notify_default_img)
                        .into(holder.file_cover);
            }
        } else if ("3".equals(attachType)) {//视频
            // The play icon is shown only for video rows; every other row hides it on bind.
            holder.iv_video_play.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(url)) {
                // Loads the attachment's cover as given, with no thumbnail rewrite.
                JHImageLoader.with(context).rectRoundCorner(4)
                        .url(attachLists.get(position).getAttachCover())
                        .into(holder.file_cover);

            } else {
                JHImageLoader.with(context).rectRoundCorner(4)
                        .url(R.drawable.notify_default_video)
                        .into(holder.file_cover);
            }


        }

        // The position stored in the tag is what the shared listener reports, so it is refreshed
        // on every bind.
        holder.file_cover.setTag(position);
        holder.file_cover.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return attachLists.size();
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    /**
     * One listener instance serves every cover; it learns the row only from the view's tag.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer, which onBindViewHolder ensures; taps with no listener
            // set are ignored.
            int position = (int) v.getTag();
            if (mListener != null) {
                mListener.onClickItem(position);
            }
        }
    };

    class NotifyDetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView file_cover, iv_video_play;

        public NotifyDetailViewHolder(View itemView) {
            super(itemView);
            file_cover = itemView.findViewById(R.id.file_img);
            iv_video_play = itemView.findViewById(R.id.iv_video_play);

        }
    }


}
