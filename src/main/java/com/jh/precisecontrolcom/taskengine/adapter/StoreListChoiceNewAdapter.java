/*
 * Shows a ListView version of the SearchStore choice list, built on BaseAdapter, that draws the
 * same row layout as the RecyclerView adapter. setListData replaces the contents and
 * AddAllListData appends more rows; both refresh the list. getView reuses a recycled view through
 * its tag-held ViewHolder, then sets the name, check icon, optional type text, address and delete
 * handler. Tapping the icon or the row flips the checked flag on the shared SearchStore object,
 * redraws, and then calls StoreItemCheckLisener after every toggle, whether it checks or unchecks.
 * The delete button closes the swipe menu and reports the item and position; removing the row is
 * left to the listener.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.precisecontrolinterface.model.SearchStore;

import java.util.ArrayList;
import java.util.List;

public class StoreListChoiceNewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owns the list, but its SearchStore objects are the caller's, so check toggles change the
     * caller's items too.
     */
    private List<SearchStore> mdto = new ArrayList<SearchStore>();
    private SearchStoreDelLisener listener;
    /**
     * Defaults to true; a change only shows on the next getView, since the setter does not notify.
     */
    private boolean isShowOperate = true;
    private boolean isCanEdit;
    private boolean isCanDel;
    private StoreItemCheckLisener checklistener;

    public StoreListChoiceNewAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    public void setShowOperateStatus(boolean isShowOp) {
        this.isShowOperate = isShowOp;
    }

    /**
     * Replaces all rows; a null list leaves the adapter empty.
     */
    public void setListData(List<SearchStore> data) {
        mdto.clear();
        if(null != data) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows, e.g. for loading another page. The data argument must be
     * non-null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void AddAllListData(List<SearchStore> data) {
        if(null != mdto) {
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
    public int getCount() {
        // Returns 0 when mdto is null.
        return mdto==null?0:mdto.size();
    }

    @Override
    public Object getItem(int i) {
        return mdto.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final SearchStore item = mdto.get(position);
        // A null view means there is no recycled view to reuse, so the row is inflated and its
        // child lookups are cached in a tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_store_choice, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_storename = (TextView) view.findViewById(R.id.tv_storename);
            viewHolder.tv_storetype = (TextView) view.findViewById(R.id.tv_storetype);
            viewHolder.tv_storeaddress = (TextView) view.findViewById(R.id.tv_storeaddress);
            viewHolder.iv_storechoice = (ImageView) view.findViewById(R.id.iv_storechoice);
            viewHolder.atlas_del = (Button) view.findViewById(R.id.atlas_del);
            viewHolder.atlas_swipe = (JHSwipeMenuLayout) view.findViewById(R.id.atlas_swipe);
            viewHolder.atlas_item = (RelativeLayout) view.findViewById(R.id.atlas_item);
            view.setTag(viewHolder);
        } else {
            // A recycled view already carries its ViewHolder, so only the bindings below need to
            // be refreshed.
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_storename.setText(item.getStoreName());

        if(isCanEdit) {
            viewHolder.iv_storechoice.setVisibility(View.VISIBLE);
            viewHolder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips first and the list redraws before the listener is called, so
                    // the listener sees the new state. It is called on check and on uncheck alike.
                    item.setChecked(!item.isChecked());
                    notifyDataSetChanged();
                    if(null != checklistener) {
                        checklistener.storeItemCancleCheck();
                    }
                }
            });
            viewHolder.atlas_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(!item.isChecked());
                    notifyDataSetChanged();
                    if(null != checklistener) {
                        checklistener.storeItemCancleCheck();
                    }
                }
            });
        }else {
            viewHolder.iv_storechoice.setVisibility(View.GONE);
        }

        // The icon image is chosen even when the icon is hidden, so reused views never show a
        // stale state.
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
        // Copied into a final local so the anonymous listener can close the swipe menu of this
        // particular row.
        final JHSwipeMenuLayout atlas_swipe1 = viewHolder.atlas_swipe;
        // The listener is bound whatever isCanDel is; swipe enabling below decides whether the
        // button can be reached.
        viewHolder.atlas_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    atlas_swipe1.quickClose();
                    listener.storeDel(item,position);
                }
            }
        });
        // Both branches are needed because a recycled view may keep the previous row's setting.
        if (isCanDel){
            viewHolder.atlas_swipe.setSwipeEnable(true);
        }else{
            viewHolder.atlas_swipe.setSwipeEnable(false);
        }
        return view;
    }

    /**
     * Caches child views per row view; it is stored with setTag and read back with getTag.
     */
    static class ViewHolder{
        TextView tv_storename;
        TextView tv_storetype;
        TextView tv_storeaddress;
        ImageView iv_storechoice;
        private JHSwipeMenuLayout atlas_swipe;
        private RelativeLayout atlas_item;
        private Button atlas_del;
    }

    public interface SearchStoreDelLisener{
        void storeDel(SearchStore item, int position);
    }

    public interface StoreItemCheckLisener{
        void storeItemCancleCheck();
    }
}
