/*
 * Binds a list of store beans to the rows of a RecyclerView and hands the bean of a tapped row to
 * an optional click listener. Each row shows a store image and two text fields. The list given to
 * a constructor is held by reference and read on every bind and every count, so it must not be
 * null.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhjsoncom.config.ResChangeStore;

import java.util.List;

public class ChangeStoreAdapter extends RecyclerView.Adapter<ChangeStoreAdapter.ViewHolder> {

    private Context mContext;
    private List<ResChangeStore.DataBean> mResult;

    private OnItemClickListner mOnItemClickListner;

    public ChangeStoreAdapter(Context mContext, List<ResChangeStore.DataBean> result,
                              OnItemClickListner listner) {
        this.mContext = mContext;
        this.mResult = result;
        this.mOnItemClickListner = listner;
    }

    /**
     * Leaves the listener null, so taps on rows do nothing.
     */
    public ChangeStoreAdapter(Context mContext, List<ResChangeStore.DataBean> result) {
        this.mContext = mContext;
        this.mResult = result;
    }

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches rows
     * itself; the parent is still passed so the row's layout parameters are resolved against it.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_store, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ResChangeStore.DataBean result = mResult.get(i);
        // Glide loads the image as a bitmap and puts the placeholder drawable in the view when
        // loading fails.
        Glide.with(mContext).asBitmap().load(result.getStoreImg()).error(R.drawable.ic_patrol_place_img).into(viewHolder.ivStoreImg);
        // A null or empty name leaves the text view untouched, so it keeps whatever text the
        // layout or an earlier bind of this holder put there; the same holds for the second field
        // below.
        if(result.getStoreName() != null && result.getStoreName().length()>0){
            viewHolder.tvStoreNick.setText(result.getStoreName());
        }

        if(result.getOperateName() != null && result.getOperateName().length()>0){
            viewHolder.tvStoreHint.setText(result.getOperateName());
        }
        // The bean is captured when the row is bound, so the listener receives the item that was
        // shown in this holder at that time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListner != null){
                    mOnItemClickListner.onItemClick(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    /**
     * Looks up the three row views once for each inflated layout, so each bind only assigns
     * values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivStoreImg;
        private TextView tvStoreNick;
        private TextView tvStoreHint;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.ivStoreImg = (ImageView) view.findViewById(R.id.iv_store_img);
            this.tvStoreNick = (TextView) view.findViewById(R.id.tv_sotre_nick);
            this.tvStoreHint = (TextView) view.findViewById(R.id.tv_store_type);
        }
    }

    /**
     * Receives the bean of the tapped row; it is called only when a listener was passed to the
     * constructor.
     */
    public interface OnItemClickListner {
        public void onItemClick(ResChangeStore.DataBean bean);
    }
}
