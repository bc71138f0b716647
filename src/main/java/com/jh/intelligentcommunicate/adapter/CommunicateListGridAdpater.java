/*
 * Shows message attachments as square grid cells. The constructor fixes the cell size from the
 * screen width, and refreshData supplies the list. onBindViewHolder picks a cover image by
 * attachment type. A tap forwards the attachment's name, type and link, plus the release id stored
 * by setReleaseId, to the IMsgCommunicateList callback. Until refreshData runs, the list is null
 * and the grid shows nothing.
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
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.List;

public class CommunicateListGridAdpater extends RecyclerView.Adapter<CommunicateListGridAdpater.GridDrawVh> {

    private Context context;
    private List<MessageDTO.AttachList> list;
    private int width;
    private IMsgCommunicateList view;
    private String releaseId;


    public CommunicateListGridAdpater(Context mContext, int noDmention, IMsgCommunicateList view) {
        this.context = mContext;
        this.view = view;
        float density = mContext.getResources().getDisplayMetrics().density;
        // Takes 81dp of spacing off the screen width and splits the rest into four columns. For
        // example, a 1080px screen at density 3 gives (1080 - 243) / 4 = 209px per cell.
        width = (int) ((mContext.getResources().getDisplayMetrics().widthPixels - 81 * density) / 4);
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    @Override
    public CommunicateListGridAdpater.GridDrawVh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root params, so the next line must
        // set them.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_grid_communicate_list, null);
        // Width and height are both set to the cell width, so every cell is square.
        mView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        return new GridDrawVh(mView);
    }

    @Override
    public void onBindViewHolder(CommunicateListGridAdpater.GridDrawVh holder, int position) {

        final MessageDTO.AttachList model = list.get(position);
        String attachType = model.getAttachType();
        String attachCover = model.getAttachCover();
        // Holders are recycled, so the play icon is hidden first; only the video branch turns it
        // back on.
        holder.iv_video_play.setVisibility(View.GONE);
        if ("1".equals(attachType)) {//文件
            JHImageLoader.with(context).rectRoundCorner(5)
                    .placeHolder(R.drawable.icon_defalt_img)
                    .url(R.drawable.attach_files)
                    .into(holder.file_cover);

        } else if ("2".equals(attachType)) {//图片
            if (!TextUtils.isEmpty(attachCover)) {
                String url = attachCover;
                // Server file URLs are switched to the thumbnail endpoint and sized at 60dp in
                // pixels. At density 3, "&width=180&height=180" is appended before the path part
                // is replaced.
                if (attachCover.contains("GetFile?fileURL")) {//缩略图
                    url = attachCover + "&width=" + dp2px(context, 60) + "&height=" + dp2px(context, 60);
                    url = url.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
                }
                JHImageLoader.with(context).rectRoundCorner(5)
                        .placeHolder(R.drawable.icon_defalt_img)
                        .url(url)
                        .into(holder.file_cover);


            } else {
                // An image attachment with no cover falls back to a bundled default picture.
                JHImageLoader.with(context).rectRoundCorner(5)
                        .placeHolder(R.drawable.icon_defalt_img)
                        .url(R.drawable.notify_default_img)
                        .into(holder.file_cover);

            }
        } else if ("3".equals(attachType)) {//视频
            holder.iv_video_play.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attachCover)) {
                JHImageLoader.with(context).rectRoundCorner(5)
                        .placeHolder(R.drawable.icon_defalt_img)
                        .url(attachCover)
                        .into(holder.file_cover);

            } else {
                JHImageLoader.with(context).rectRoundCorner(5)
                        .placeHolder(R.drawable.icon_defalt_img)
                        .url(R.drawable.notify_default_video)
                        .into(holder.file_cover);

            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // releaseId is read when the tap happens, so the value from the latest
                // setReleaseId call is sent, or null if it was never called.
                view.onitemClick(model.getAttachName(), model.getAttachType(), model.getAttachLink(), releaseId);

            }
        });
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel. For example, 60dp at
     * density 2.75 gives 165.5, which becomes 165.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Keeps the caller's list reference and redraws every cell; passing null empties the grid
     * through getItemCount.
     */
    public void refreshData(List<MessageDTO.AttachList> attachList) {
        this.list = attachList;
        notifyDataSetChanged();
    }

    public class GridDrawVh extends RecyclerView.ViewHolder {
        public ImageView file_cover, iv_video_play;

        public GridDrawVh(View itemView) {
            super(itemView);
            file_cover = itemView.findViewById(R.id.sample_head);
            iv_video_play = itemView.findViewById(R.id.iv_video_play);
        }
    }
}
