/*
 * Shows a list of image URLs as square thumbnails loaded with JHImageLoader. Tapping a thumbnail
 * opens ImageShowActivity with the whole URL list and the tapped position. setData copies a new
 * list into the adapter's own list; addOneImage appends one URL and stores the width and height
 * passed with it. isUpdate is a flag that callers set and read.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.common.image.imageswitch.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckImageAdapter extends RecyclerView.Adapter<PatrolCheckImageAdapter.ViewHolder> {
    private ArrayList<String> otherList = new ArrayList<>();
    private Context context = null;
    private boolean isUpdate;
    private float imageWidth = 0;
    private float imageheight = 0;

    public PatrolCheckImageAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setData(List<String> list) {
        // otherList is created at construction and never reassigned here, so this guard always
        // passes. The elements are copied, so later changes to the caller's list do not affect the
        // adapter.
        if (otherList != null) {
            otherList.clear();
            otherList.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends to the end and redraws the whole list; the width and height passed last replace any
     * earlier values.
     */
    public void addOneImage(String url,float imageWidth,float imageheight) {
        if(otherList != null){
            otherList.add(url);
            this.imageWidth = imageWidth;
            this.imageheight = imageheight;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PatrolCheckImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.patrol_check_view_image_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PatrolCheckImageAdapter.ViewHolder holder, int position) {
        String url = otherList.get(position);
        // A null or empty URL skips the load, leaving whatever image the recycled view held.
        if(!TextUtils.isEmpty(url)){
            JHImageLoader.with(context).asSquare().url(url).into(holder.broadcast_image);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Rounds to the nearest dp: at density 2.0, 45px gives 45 / 2 + 0.5 = 23.0, so 23.
     */
    private int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns 1 when there is no context; otherwise rounds to the nearest px: 10dp at density 3.0
     * gives 30 + 0.5 = 30.5, so 30.
     */
    public static int dip2px(Context context, float dipValue) {
        if(context == null ){
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView broadcast_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            broadcast_image = itemView.findViewById(R.id.broadcast_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position at click time, so it reflects moves since binding; RecyclerView
            // returns NO_POSITION (-1) while the adapter is updating.
            int position = getAdapterPosition();
            ImageShowActivity.startViewPic(context, otherList, position);
        }
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean flag) {
        isUpdate = flag;
    }
}
