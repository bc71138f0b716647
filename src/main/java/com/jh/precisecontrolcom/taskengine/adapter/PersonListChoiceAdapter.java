/*
 * Lists people with their name, community and a badge counting their assigned stores, and offers a
 * swipe-to-delete menu when deletion is allowed. Tapping the choice icon opens
 * StorePersonSettingListActivity for that person. Tapping the swipe menu's delete button closes
 * the menu and passes the person and row position to the registered SearchPersonDelLisener. That
 * listener is responsible for removing the row and calling setData. When no listener is set,
 * delete taps do nothing.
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

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.precisecontrolcom.taskengine.activity.StorePersonSettingListActivity;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

import java.util.ArrayList;
import java.util.List;

public class PersonListChoiceAdapter extends RecyclerView.Adapter<PersonListChoiceAdapter.ViewHolder> {

    private List<SearchPerson> mdto = new ArrayList();
    private boolean isCanEdit;
    private boolean isCanDel;

    /**
     * Optional; it must be set through setDelListener for delete taps to have any effect.
     */
    private SearchPersonDelLisener listener;

    public void setDelListener(SearchPersonDelLisener listener) {
        this.listener = listener;
    }

    /**
     * Receives the person and the adapter position captured when the row was bound.
     */
    public interface SearchPersonDelLisener {
        void storeDel(SearchPerson sp, int position);
    }

    private Context context;

    public PersonListChoiceAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    public void setData(List<SearchPerson> data) {
        mdto.clear();
        if (data != null) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public PersonListChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_person_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PersonListChoiceAdapter.ViewHolder holder, final int position) {
        final SearchPerson day = mdto.get(position);
        holder.tv_personname.setText(day.getUserName());
        holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StorePersonSettingListActivity.startActivity(context, day);
            }
        });

        holder.tv_persontype.setText(day.getCommunityName());
        final JHSwipeMenuLayout atlas_swipe = holder.atlas_swipe;
        holder.atlas_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed only when a listener is present, so without one the
                // menu stays open after a tap.
                if (listener != null) {
                    atlas_swipe.quickClose();
                    listener.storeDel(day, position);
                }
            }
        });
        // The swipe state is set again on every bind so that recycled holders follow the
        // adapter-wide flag.
        if (isCanDel) {
            holder.atlas_swipe.setSwipeEnable(true);
        } else {
            holder.atlas_swipe.setSwipeEnable(false);
        }

        // getStoreList must not return null. An empty list shows the not-set label on the red
        // border. Otherwise the count is followed by the stores suffix on the green border; e.g. 3
        // stores shows "3个门店".
        if (day.getStoreList().size() == 0) {
            holder.tv_storenum.setText("未设置");

            holder.tv_storenum.setBackgroundResource(R.drawable.border_store_search_red);
        } else {
            holder.tv_storenum.setText(day.getStoreList().size() + "个门店");
            holder.tv_storenum.setBackgroundResource(R.drawable.border_store_search_green1);
        }
    }


    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_personname;
        TextView tv_storenum;
        TextView tv_persontype;
        ImageView iv_storechoice;
        private Button atlas_del;
        private JHSwipeMenuLayout atlas_swipe;

        private RelativeLayout atlas_item;

        public ViewHolder(View view) {
            super(view);
            tv_personname = (TextView) view.findViewById(R.id.tv_personname);
            tv_storenum = (TextView) view.findViewById(R.id.tv_storenum);
            tv_persontype = (TextView) view.findViewById(R.id.tv_persontype);
            iv_storechoice = (ImageView) view.findViewById(R.id.iv_storechoice);
            atlas_del = (Button) view.findViewById(R.id.atlas_del);
            atlas_swipe = (JHSwipeMenuLayout) view.findViewById(R.id.atlas_swipe);

            atlas_item = (RelativeLayout) view.findViewById(R.id.atlas_item);

        }

    }


}
