/*
 * Shows a RecyclerView list of SearchStore rows, each with a name, an optional secondary type, an
 * address, a check icon and a swipe-revealed delete button. setData copies the caller's list into
 * the adapter's own list. The constructor flags decide whether rows can be toggled (isCanEdit) and
 * swiped open (isCanDel). Tapping the icon or the row flips the checked flag on the shared
 * SearchStore object, so the caller's objects carry the selection. StoreItemCheckLisener is told
 * before an item is unchecked. The delete button closes the swipe menu and hands the item and its
 * position to SearchStoreDelLisener; the adapter does not remove the row itself.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.precisecontrolinterface.model.SearchStore;

import java.util.ArrayList;
import java.util.List;

public class StoreListChoiceAdapter extends RecyclerView.Adapter<StoreListChoiceAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds its own copy of the list, but the SearchStore objects inside are the caller's, so
     * check toggles are visible outside the adapter.
     */
    private List<SearchStore> mdto = new ArrayList<SearchStore>();
    private SearchStoreDelLisener listener;
    /**
     * Defaults to true, so the type text shows until setShowOperateStatus(false) is called.
     */
    private boolean isShowOperate = true;
    private boolean isCanEdit;
    private boolean isCanDel;
    private StoreItemCheckLisener checklistener;

    public StoreListChoiceAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    public void setShowOperateStatus(boolean isShowOp) {
        // Does not notify, so the new value only shows on rows bound after this call.
        this.isShowOperate = isShowOp;
    }

    /**
     * A null list simply empties the adapter.
     */
    public void setData(List<SearchStore> data) {
        mdto.clear();
        if(null != data) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setDelListener(SearchStoreDelLisener listener) {
        this.listener = listener;
    }
    public void setStoreItemCheckLisener(StoreItemCheckLisener listener) {
        this.checklistener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_store_choice,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final SearchStore item = mdto.get(position);
        viewHolder.tv_storename.setText(item.getStoreName());

        if(isCanEdit) {
            viewHolder.iv_storechoice.setVisibility(View.VISIBLE);
            viewHolder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback only fires when the item is checked at the moment of the tap,
                    // i.e. on an uncheck. It runs before the flag flips, so the listener still
                    // sees the item as checked.
                    if(null != checklistener) {
                        if(item.isChecked()) {
                            checklistener.storeItemCancleCheck();
                        }
                    }
                    item.setChecked(!item.isChecked());
                    // Rebinds every row so the icon image is redrawn from the new flag.
                    notifyDataSetChanged();
                }
            });
            viewHolder.atlas_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != checklistener) {
                        if(item.isChecked()) {
                            checklistener.storeItemCancleCheck();
                        }
                    }
                    item.setChecked(!item.isChecked());
                    notifyDataSetChanged();
                }
            });
        }else {
            viewHolder.iv_storechoice.setVisibility(View.GONE);
        }

        // The icon image is set even when the icon is hidden, so a recycled holder always matches
        // the current item.
        if(item.isChecked()) {
            viewHolder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        }else {
            viewHolder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }

        if(isShowOperate) {
            viewHolder.tv_storetype.setText(item.getStoreTypeSecond());
            viewHolder.tv_storetype.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_storetype.setVisibility(View.GONE);
        }

        viewHolder.tv_storeaddress .setText(item.getStoreAddress());
        // Copied into a final local so the anonymous click listener can close this row's swipe
        // menu.
        final JHSwipeMenuLayout atlas_swipe1 = viewHolder.atlas_swipe;
        // Attached on every bind whatever isCanDel is; only the swipe-enable flag below decides
        // whether the button can be reached.
        viewHolder.atlas_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    atlas_swipe1.quickClose();
                    // Passes the position captured when this row was bound.
                    listener.storeDel(item,position);
                }
            }
        });
        // Set in both branches because holders are recycled between rows.
        if (isCanDel){
            viewHolder.atlas_swipe.setSwipeEnable(true);
        }else{
            viewHolder.atlas_swipe.setSwipeEnable(false);
        }

    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    /**
     * Looks up the row's child views once per inflated view so later binds reuse them.
     */
    static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_storename;
        TextView tv_storetype;
        TextView tv_storeaddress;
        ImageView iv_storechoice;
        private JHSwipeMenuLayout atlas_swipe;
        private RelativeLayout atlas_item;
        private Button atlas_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_storename = itemView.findViewById(R.id.tv_storename);
            tv_storetype = itemView.findViewById(R.id.tv_storetype);
            tv_storeaddress = itemView.findViewById(R.id.tv_storeaddress);
            iv_storechoice = itemView.findViewById(R.id.iv_storechoice);
            atlas_del = itemView.findViewById(R.id.atlas_del);
            atlas_swipe = itemView.findViewById(R.id.atlas_swipe);
            atlas_item = itemView.findViewById(R.id.atlas_item);
        }
    }

    /**
     * Implemented by the caller to remove the store from its own data and then call setData again.
     */
    public interface SearchStoreDelLisener{
        void storeDel(SearchStore item, int position);
    }

    public interface StoreItemCheckLisener{
        void storeItemCancleCheck();
    }
}
